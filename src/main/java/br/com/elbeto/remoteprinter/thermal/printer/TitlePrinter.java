/*
 * Draws a title centered on the page width and returns the y just below it.
 */
package br.com.elbeto.remoteprinter.thermal.printer;

import br.com.elbeto.remoteprinter.thermal.pojo.BaseData;
import br.com.elbeto.remoteprinter.thermal.pojo.TitleData;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class TitlePrinter implements BasePrinter {
    private int pageWidth;

    public TitlePrinter(int pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public int draw(Graphics2D g2, int x, int y, BaseData data) {
        TitleData   titleData = (TitleData) data;
        g2.setFont(titleData.getFont());
        FontMetrics fm        = g2.getFontMetrics();
        int         width     = fm.stringWidth(titleData.getValue());
        // A page 200 wide and a title 80 wide put it at x + 60; the baseline sits at y + ascent so
        // glyph tops start at y, and a title wider than the page overflows both edges equally.
        g2.drawString(titleData.getValue(), x + (this.pageWidth - width) / 2, y + fm.getAscent());
        // The font height includes leading, so the next item starts below it.
        return y + fm.getHeight();
    }
}
