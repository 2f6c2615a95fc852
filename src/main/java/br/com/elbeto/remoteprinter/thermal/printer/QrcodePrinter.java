/*
 * Encodes the text as a QR code of Const.QRCODE pixels, quiet zone included, draws it centered on
 * the page and returns the y just below it.
 */
package br.com.elbeto.remoteprinter.thermal.printer;

import br.com.elbeto.remoteprinter.thermal.consts.Const;
import br.com.elbeto.remoteprinter.thermal.pojo.BaseData;
import br.com.elbeto.remoteprinter.thermal.pojo.QrcodeData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Graphics2D;

public class QrcodePrinter implements BasePrinter {
    private int pageWidth;

    public QrcodePrinter(int pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public int draw(Graphics2D g2, int x, int y, BaseData data) {
        BitMatrix matrix;
        try {
            // Requests a Const.QRCODE square; the library scales modules to fit and returns a
            // larger matrix only when the content cannot fit that size.
            matrix = new QRCodeWriter().encode(((QrcodeData) data).getValue(), BarcodeFormat.QR_CODE, Const.QRCODE, Const.QRCODE);
        } catch (WriterException e) {
            // Rethrown unchecked so the failure leaves draw without a checked throws clause,
            // keeping the cause.
            throw new IllegalArgumentException("Problem to encode qrcode", e);
        }
        // Centers on the requested size: a page 200 wide and a size of 120 give left = x + 40.
        int left = x + (this.pageWidth - Const.QRCODE) / 2;
        for (int row = 0; row < matrix.getHeight(); row++) {
            for (int column = 0; column < matrix.getWidth(); column++) {
                // Each set bit, read as (column, row), fills one pixel in the current colour.
                if (matrix.get(column, row)) {
                    g2.fillRect(left + column, y + row, 1, 1);
                }
            }
        }
        // Advances by the matrix height actually drawn.
        return y + matrix.getHeight();
    }
}
