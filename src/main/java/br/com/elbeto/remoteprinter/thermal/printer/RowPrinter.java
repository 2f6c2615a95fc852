/*
 * Draws a key at the left and its value from a column a quarter of the page width in (or just
 * after a longer key), the value wrapped to the width left. It returns the y just below the last
 * value line.
 */
package br.com.elbeto.remoteprinter.thermal.printer;

import br.com.elbeto.remoteprinter.thermal.pojo.BaseData;
import br.com.elbeto.remoteprinter.thermal.pojo.RowData;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class RowPrinter implements BasePrinter {
    private int pageWidth;

    public RowPrinter(int pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public int draw(Graphics2D g2, int x, int y, BaseData data) {
        RowData     rowData = (RowData) data;
        g2.setFont(rowData.getFont());
        FontMetrics fm      = g2.getFontMetrics();
        int         left    = x + rowData.getPadding();
        int         right   = x + this.pageWidth - rowData.getPadding();
        int         valueX  = Math.max(x + this.pageWidth / 4, left + fm.stringWidth(rowData.getKey() + " "));
        g2.drawString(rowData.getKey(), left, y + fm.getAscent());
        for (String line : WordDataPrinter.wrap(rowData.getValue(), fm, right - valueX)) {
            g2.drawString(line, valueX, y + fm.getAscent());
            y += fm.getHeight();
        }
        return y;
    }
}
