/*
 * A horizontal rule, dashed or full, with an optional text in its middle.
 */
package br.com.elbeto.remoteprinter.thermal.pojo;

import java.awt.Font;

public class LineData extends BaseData {
    private String  value;
    private boolean fullLine;
    private Font    font;

    /**
     * A bare rule with no text: value and font both stay null, so readers must check before
     * measuring.
     */
    public LineData(boolean fullLine) {
        this.fullLine = fullLine;
    }

    /**
     * Builds a sans-serif font from the style bits (Font.PLAIN, BOLD, ITALIC) and point size
     * given, so each line carries its own font.
     */
    public LineData(String value, boolean fullLine, int fontStyle, int fontSize) {
        this.value = value;
        this.fullLine = fullLine;
        this.font = new Font(Font.SANS_SERIF, fontStyle, fontSize);
    }

    public String getValue() {
        return value;
    }

    public boolean isFullLine() {
        return fullLine;
    }

    public Font getFont() {
        return font;
    }

    @Override
    public String toString() {
        return "LineData{value='" + value + "', fullLine=" + fullLine + ", font=" + font + "}";
    }
}
