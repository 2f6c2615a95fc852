/*
 * Tests that printing hands java.awt.print Books to a PrinterJob whose static factory is mocked,
 * so no real printer is touched. The Books passed to setPageable are captured. Each first page is
 * then painted onto an in-memory white image, through a Mockito Graphics2D that forwards every
 * call to the image's own graphics and also records it. The recorded drawString calls give the
 * text and its baseline y. Pixel reads check the scaled image and decode the QR code with ZXing. A
 * third test makes job.print throw and expects the sector print to fail.
 */
package br.com.elbeto.remoteprinter.thermal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.verify;

import br.com.elbeto.remoteprinter.response.eagle.RemotePrinterOrders;
import br.com.elbeto.remoteprinter.service.PrinterService;
import br.com.elbeto.remoteprinter.thermal.pojo.ImageData;
import br.com.elbeto.remoteprinter.thermal.pojo.QrcodeData;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.mockito.invocation.Invocation;

class ThermalPrinterTest {

    /**
     * Mask for the RGB bits: ANDing a getRGB value with it drops the alpha byte, so white reads as
     * this value and black as 0.
     */
    private static final int WHITE = 0xFFFFFF;

    @Test
    void ticketHoldsEveryLineOfTheOrderInOrder() throws Throwable {
        RemotePrinterOrders orders = new Gson().fromJson(Files.readString(Path.of("stubs/orders.json")), RemotePrinterOrders.class);
        List<Book> tickets = printedBooks(() -> new PrinterService().print(orders.getSectors().get(0)));
        assertEquals(2, tickets.size());

        // The canvas is 260 wide, but the loop below requires columns 200 to 259 to stay white, so
        // those extra 60 columns catch any text drawn past a 200-pixel width.
        BufferedImage page = new BufferedImage(260, 900, BufferedImage.TYPE_INT_RGB);
        List<Invocation> drawn = drawnStrings(draw(tickets.get(0), page));
        // Argument 0 of drawString is the text and argument 2 is the baseline y.
        List<String> lines = drawn.stream().map(invocation -> (String) invocation.getArgument(0)).toList();
        assertEquals(List.of("Orderly", "ID", "A1B2C3", "Canal", "Totem - T1", "Senha", "42", "Setor", "COZINHA", "Local", "MESA 7",
                "Caixa", "JOAO", "Serial", "CX-01", "Operacao", "CONSUMO LOCAL", "Data", "24/12/2026 11:30:00", "Cliente", "Maria Silva",
                "Produtos", "Qtd", "Nome", "2.000", "X-BURGUER", "ADICIONAIS", "1.000", "BACON", "OBSERVACAO", "Sem cebola",
                "1.000", "BATATA FRITA", "OBSERVACAO DO PEDIDO"), lines.subList(0, 34));
        // The long order observation is wrapped over several lines, all within the page width.
        List<String> observation = lines.subList(34, lines.indexOf("Impressão automática"));
        assertTrue(observation.size() > 1);
        // Joining the wrapped pieces with single spaces must give back the exact sentence, so the
        // wrapping may only break at spaces and must not drop or repeat words.
        assertEquals("Entregar na mesa 7, perto da janela, junto com os talheres", String.join(" ", observation));
        for (int x = 200; x < page.getWidth(); x++) {
            for (int y = 0; y < page.getHeight(); y++) {
                assertEquals(WHITE, page.getRGB(x, y) & WHITE);
            }
        }
        // The footer text and version sit at indexes size-4 and size-3, and the sector name is the
        // last string drawn.
        assertEquals(List.of("Impressão automática", "v1.2.3"), lines.subList(lines.size() - 4, lines.size() - 2));
        assertEquals("Cozinha", lines.get(lines.size() - 1));
        // Baselines never decrease from one drawString call to the next, so rows are drawn top to
        // bottom, and strings on the same row share a y.
        for (int i = 1; i < drawn.size(); i++) {
            assertTrue((int) drawn.get(i - 1).getArgument(2) <= (int) drawn.get(i).getArgument(2));
        }

        // A refunded order is titled CANCELADO; an empty name and an "N/A" phone print no row.
        List<String> refunded = drawnStrings(draw(tickets.get(1), new BufferedImage(260, 900, BufferedImage.TYPE_INT_RGB)))
                .stream().map(invocation -> (String) invocation.getArgument(0)).toList();
        assertEquals(List.of("Orderly", "CANCELADO"), refunded.subList(0, 2));
        assertTrue(refunded.contains("Telefone"));
        assertFalse(refunded.contains("Cliente"));
        // The first ticket must show neither the phone label nor the cancelled title.
        assertFalse(lines.contains("Telefone") || lines.contains("CANCELADO"));
    }

    @Test
    void drawsAnImageScaledToThePageAndAQrcodeThatDecodes() throws Throwable {
        // A new TYPE_INT_RGB image is all black. Drawn on a 200-wide printer it is halved to
        // 200x10, so (0,0) and (199,9) must be black and row 10 white.
        BufferedImage logo = new BufferedImage(400, 20, BufferedImage.TYPE_INT_RGB);
        List<Book> books = printedBooks(() -> new ThermalPrinter(200).print(new ArrayList<>(List.of(new ImageData(logo), new QrcodeData("order a1b2c3")))));

        BufferedImage page = new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB);
        draw(books.get(0), page);
        assertEquals(0, page.getRGB(0, 0) & WHITE);
        assertEquals(0, page.getRGB(199, 9) & WHITE);
        assertEquals(WHITE, page.getRGB(0, 10) & WHITE);
        // The QR code is read from the 200x85 area below the logo, rows 10 to 94.
        int[] pixels = page.getRGB(0, 10, 200, 85, null, 0, 200);
        BinaryBitmap qrcode = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 85, pixels)));
        assertEquals("order a1b2c3", new QRCodeReader().decode(qrcode).getText());
    }

    @Test
    void aTicketThatFailsToPrintFailsTheSector() throws Exception {
        RemotePrinterOrders orders = new Gson().fromJson(Files.readString(Path.of("stubs/orders.json")), RemotePrinterOrders.class);
        try (MockedStatic<PrinterJob> printerJob = mockStatic(PrinterJob.class)) {
            PrinterJob job = mock(PrinterJob.class);
            printerJob.when(PrinterJob::getPrinterJob).thenReturn(job);
            doThrow(new PrinterException("printer offline")).when(job).print();
            // The printer error must reach the caller of PrinterService.print rather than be
            // caught there.
            assertThrows(PrinterException.class, () -> new PrinterService().print(orders.getSectors().get(0)));
        }
    }

    /** Runs the printing with PrinterJob mocked and answers the Books it was given. */
    private static List<Book> printedBooks(Executable printing) throws Throwable {
        // Try-with-resources closes the static mock, so code outside this block gets the real
        // PrinterJob.getPrinterJob again.
        try (MockedStatic<PrinterJob> printerJob = mockStatic(PrinterJob.class)) {
            PrinterJob job = mock(PrinterJob.class);
            printerJob.when(PrinterJob::getPrinterJob).thenReturn(job);
            printing.execute();
            ArgumentCaptor<Book> books = ArgumentCaptor.forClass(Book.class);
            // Each ticket calls setPageable, and getAllValues keeps call order, so index 0 is the
            // first ticket.
            verify(job, atLeastOnce()).setPageable(books.capture());
            return books.getAllValues();
        }
    }

    /** Draws the book's page on a white image through a Graphics2D that records each call. */
    private static Graphics2D draw(Book book, BufferedImage image) throws Exception {
        // A new image starts black, so it is painted white first; any pixel the ticket leaves
        // alone then reads as WHITE.
        Graphics2D real = image.createGraphics();
        real.setColor(Color.WHITE);
        real.fillRect(0, 0, image.getWidth(), image.getHeight());
        // delegatesTo makes every call reach the real graphics, so pixels are drawn, while
        // mockingDetails can still list the calls.
        Graphics2D g2 = mock(Graphics2D.class, delegatesTo(real));
        assertEquals(Printable.PAGE_EXISTS, book.getPrintable(0).print(g2, book.getPageFormat(0), 0));
        // Page 1 must not exist, so each Book is printed as a single page.
        assertEquals(Printable.NO_SUCH_PAGE, book.getPrintable(0).print(g2, book.getPageFormat(0), 1));
        return g2;
    }

    /**
     * Keeps only drawString calls whose first argument is a String, which leaves out the overloads
     * that take an AttributedCharacterIterator.
     */
    private static List<Invocation> drawnStrings(Graphics2D g2) {
        return mockingDetails(g2).getInvocations().stream()
                .filter(invocation -> "drawString".equals(invocation.getMethod().getName()) && invocation.getArgument(0) instanceof String)
                .toList();
    }
}
