/*
 * Draws a horizontal rule across the page width, dashed by default or solid and thicker for full
 * lines, optionally with text centered in a gap. It returns the y just below what it drew.
 */
package br.com.elbeto.remoteprinter.thermal.printer;

import br.com.elbeto.remoteprinter.thermal.consts.Const;
import br.com.elbeto.remoteprinter.thermal.pojo.BaseData;
import br.com.elbeto.remoteprinter.thermal.pojo.LineData;

import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class LinePrinter implements BasePrinter {
    private int pageWidth;

    public LinePrinter(int pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public int draw(Graphics2D g2, int x, int y, BaseData data) {
        LineData lineData = (LineData) data;
        float    lineWidth = 0.5f;
        float[]  dash      = {2f};
        // The dash pattern {2, 0} means 2 on and 0 off, which gives a continuous stroke; the
        // stroke and font stay set on g2 afterwards.
        if (lineData.isFullLine()) {
            dash = new float[]{2f, 0f};
            lineWidth = 1.0f;
        }
        g2.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4f, dash, 0f));
        if (null == lineData.getValue()) {
            g2.drawLine(x, y + Const.PADDING, x + this.pageWidth, y + Const.PADDING);
            y += Const.PADDING + Const.PADDING;
        } else {
            g2.setFont(lineData.getFont());
            FontMetrics fm         = g2.getFontMetrics();
            int         fontHeight = fm.getHeight();
            int         width      = fm.stringWidth(lineData.getValue());
            g2.drawLine(x, y + fontHeight / 2, x + (this.pageWidth - width) / 2, y + fontHeight / 2);
            g2.drawString(lineData.getValue(), x + (this.pageWidth - width) / 2, y + fontHeight * 3 / 4);
            g2.drawLine(x + (this.pageWidth + width) / 2, y + fontHeight / 2, x + this.pageWidth, y + fontHeight / 2);
            y += fontHeight + Const.PADDING;
        }
        return y;
    }
}
