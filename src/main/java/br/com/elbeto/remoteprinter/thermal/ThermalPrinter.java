/*
 * Prints a list of content items as one tall page of the given width through a Java PrinterJob.
 * The constructor maps each data class name to its drawing object. print appends two footer items
 * to the caller's list, builds the page format, wraps the map and list in a Printer added to a
 * Book, and runs the job, on the named print service when a name is set.
 */
package br.com.elbeto.remoteprinter.thermal;

import br.com.elbeto.remoteprinter.thermal.consts.Const;
import br.com.elbeto.remoteprinter.thermal.enums.Align;
import br.com.elbeto.remoteprinter.thermal.pojo.BaseData;
import br.com.elbeto.remoteprinter.thermal.pojo.ImageData;
import br.com.elbeto.remoteprinter.thermal.pojo.LineData;
import br.com.elbeto.remoteprinter.thermal.pojo.QrcodeData;
import br.com.elbeto.remoteprinter.thermal.pojo.RowData;
import br.com.elbeto.remoteprinter.thermal.pojo.SpaceData;
import br.com.elbeto.remoteprinter.thermal.pojo.TitleData;
import br.com.elbeto.remoteprinter.thermal.pojo.WordData;
import br.com.elbeto.remoteprinter.thermal.printer.BasePrinter;
import br.com.elbeto.remoteprinter.thermal.printer.ImagePrinter;
import br.com.elbeto.remoteprinter.thermal.printer.LinePrinter;
import br.com.elbeto.remoteprinter.thermal.printer.Printer;
import br.com.elbeto.remoteprinter.thermal.printer.QrcodePrinter;
import br.com.elbeto.remoteprinter.thermal.printer.RowPrinter;
import br.com.elbeto.remoteprinter.thermal.printer.SpacePrinter;
import br.com.elbeto.remoteprinter.thermal.printer.TitlePrinter;
import br.com.elbeto.remoteprinter.thermal.printer.WordDataPrinter;
import br.com.elbeto.remoteprinter.utils.PrinterUtil;

import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.print.PrintService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThermalPrinter {
    public static final Logger           LOGGER   = LoggerFactory.getLogger(ThermalPrinter.class);
    private             int              width;
    private             String           printerName;
    /**
     * Keyed by fully qualified data class name; every entry gets the paper width except
     * SpacePrinter.
     */
    private             Map<String, BasePrinter> printers = new HashMap<>();

    public ThermalPrinter(int paperWidth) {
        this.width = paperWidth;
        printers.put(TitleData.class.getName(), new TitlePrinter(this.width));
        printers.put(LineData.class.getName(), new LinePrinter(this.width));
        printers.put(RowData.class.getName(), new RowPrinter(this.width));
        printers.put(ImageData.class.getName(), new ImagePrinter(this.width));
        printers.put(QrcodeData.class.getName(), new QrcodePrinter(this.width));
        printers.put(WordData.class.getName(), new WordDataPrinter(this.width));
        printers.put(SpaceData.class.getName(), new SpacePrinter());
    }

    /**
     * The name picks the print service and is also printed as the second footer line.
     */
    public ThermalPrinter(int paperWidth, String printerName) {
        this(paperWidth);
        this.printerName = printerName;
    }

    /**
     * 打印到printerName指定的热敏打印机
     *
     * @param list 打印内容列表
     */
    public void print(List<BaseData> list) throws PrinterException {
        // Any Exception thrown in this block is logged and rethrown, so the caller knows the ticket
        // did not print.
        try {
            // Mutates the passed list, so it must accept add; printing the same list twice adds
            // the footer twice.
            appendFooter(list);
            PageFormat pf = new PageFormat();
            pf.setOrientation(PageFormat.PORTRAIT);

            Paper paper = new Paper();
            // Paper units are 1/72 inch, so 3200 gives a single page about 44 inches long, and the
            // imageable area below leaves no margins.
            double height = 3200;
            paper.setSize(this.width, height);
            paper.setImageableArea(0, 0, this.width, height);
            pf.setPaper(paper);

            Book book = new Book();
            Printer printer = new Printer(this.printers, list);
            book.append(printer, pf);
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPageable(book);

            // A blank or null name skips the lookup and leaves the job on its default service.
            if (StringUtils.isNotBlank(this.printerName)) {
                PrintService printService = PrinterUtil.matchPrinter(printerName);
                // A failure here is only logged, so the job still prints on whatever service it
                // already had.
                try {
                    job.setPrintService(printService);
                } catch (PrinterException e) {
                    LOGGER.error("Problem to set printer service", e);
                }
            }
            job.print();
        } catch (Exception e) {
            LOGGER.error("Problem to print", e);
            throw e;
        }
    }

    /**
     * Adds the timestamp first, then the printer name, both centered with padding and placed after
     * all caller items.
     */
    private void appendFooter(List<BaseData> list) {
        list.add(new WordData(LocalDateTime.now().toString(), Align.CENTER, 0, Const.PADDING));
        list.add(new WordData(this.printerName, Align.CENTER, 0, Const.PADDING));
    }
}
