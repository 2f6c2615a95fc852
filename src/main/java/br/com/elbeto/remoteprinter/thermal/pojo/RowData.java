/*
 * A key and its value on one line: the key on the left, the value from a second column on,
 * wrapped when it is long. Without style and size it uses a plain font of FONTSIZE_8; padding is
 * kept free on the left and right.
 */
package br.com.elbeto.remoteprinter.thermal.pojo;

import br.com.elbeto.remoteprinter.thermal.consts.Const;

import java.awt.Font;

public class RowData extends BaseData {
    private String key;
    private String value;
    private Font   font;
    private int    padding;

    public RowData(String key, String value) {
        this(key, value, Font.PLAIN, Const.FONTSIZE_8);
    }

    public RowData(String key, String value, int fontStyle, int fontSize) {
        this(key, value, fontStyle, fontSize, 0);
    }

    public RowData(String key, String value, int fontStyle, int fontSize, int padding) {
        this.key = key;
        this.value = value;
        this.font = new Font(Font.SANS_SERIF, fontStyle, fontSize);
        this.padding = padding;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Font getFont() {
        return font;
    }

    public int getPadding() {
        return padding;
    }

    @Override
    public String toString() {
        return "RowData{key='" + key + "', value='" + value + "', font=" + font + ", padding=" + padding + "}";
    }
}
