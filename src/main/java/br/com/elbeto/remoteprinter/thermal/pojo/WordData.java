/*
 * A text wrapped over as many lines as it needs, aligned as given, in a small font of the given
 * style, keeping padding free on the left and right.
 */
package br.com.elbeto.remoteprinter.thermal.pojo;

import br.com.elbeto.remoteprinter.thermal.consts.Const;
import br.com.elbeto.remoteprinter.thermal.enums.Align;

import java.awt.Font;

public class WordData extends BaseData {
    private String value;
    private Align  align;
    private Font   font;
    private int    padding;

    public WordData(String value, Align align, int fontStyle, int padding) {
        this.value = value;
        this.align = align;
        this.font = new Font(Font.SANS_SERIF, fontStyle, Const.FONTSIZE_8);
        this.padding = padding;
    }

    public String getValue() {
        return value;
    }

    public Align getAlign() {
        return align;
    }

    public Font getFont() {
        return font;
    }

    public int getPadding() {
        return padding;
    }

    @Override
    public String toString() {
        return "WordData{value='" + value + "', align=" + align + ", font=" + font + ", padding=" + padding + "}";
    }
}
