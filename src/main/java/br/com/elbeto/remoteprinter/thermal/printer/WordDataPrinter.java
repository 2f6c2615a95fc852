/*
 * Draws a text wrapped at word boundaries to the page width less the padding on both sides, each
 * line placed left, centered or right as the data's Align says. It returns the y just below the
 * last line.
 */
package br.com.elbeto.remoteprinter.thermal.printer;

import br.com.elbeto.remoteprinter.thermal.enums.Align;
import br.com.elbeto.remoteprinter.thermal.pojo.BaseData;
import br.com.elbeto.remoteprinter.thermal.pojo.WordData;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class WordDataPrinter implements BasePrinter {
    private int pageWidth;

    public WordDataPrinter(int pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public int draw(Graphics2D g2, int x, int y, BaseData data) {
        WordData    wordData = (WordData) data;
        g2.setFont(wordData.getFont());
        FontMetrics fm       = g2.getFontMetrics();
        int         left     = x + wordData.getPadding();
        int         width    = this.pageWidth - 2 * wordData.getPadding();
        for (String line : wrap(wordData.getValue(), fm, width)) {
            int lineX = left;
            if (Align.CENTER == wordData.getAlign()) {
                lineX += (width - fm.stringWidth(line)) / 2;
            } else if (Align.RIGHT == wordData.getAlign()) {
                lineX += width - fm.stringWidth(line);
            }
            g2.drawString(line, lineX, y + fm.getAscent());
            y += fm.getHeight();
        }
        return y;
    }

    /**
     * Splits the text into lines no wider than width, breaking between words; a single word wider
     * than width stays whole on its own line. A null text gives no line.
     */
    public static List<String> wrap(String text, FontMetrics fm, int width) {
        List<String> lines = new ArrayList<>();
        if (null == text) {
            return lines;
        }
        String line = "";
        for (String word : text.trim().split("\\s+")) {
            String candidate = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && fm.stringWidth(candidate) > width) {
                lines.add(line);
                candidate = word;
            }
            line = candidate;
        }
        lines.add(line);
        return lines;
    }
}
