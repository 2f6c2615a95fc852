/*
 * A title drawn centered on its own line in the given font style (Font.PLAIN, BOLD or ITALIC) and
 * size.
 */
package br.com.elbeto.remoteprinter.thermal.pojo;

import java.awt.Font;

public class TitleData extends BaseData {
    private String value;
    private Font   font;

    public TitleData(String value, int fontStyle, int fontSize) {
        this.value = value;
        this.font = new Font(Font.SANS_SERIF, fontStyle, fontSize);
    }

    public String getValue() {
        return value;
    }

    public Font getFont() {
        return font;
    }

    @Override
    public String toString() {
        return "TitleData{value='" + value + "', font=" + font + "}";
    }
}
