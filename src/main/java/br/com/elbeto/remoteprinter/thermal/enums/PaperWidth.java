/*
 * Maps paper kinds to a drawing width; USERDEFINED and MM58 both give 132, and MM80 gives 210.
 */
package br.com.elbeto.remoteprinter.thermal.enums;

public enum PaperWidth {
    /**
     * 自定义纸张宽度
     */
    USERDEFINED(132),

    /**
     * 58mm纸张，宽度132
     */
    MM58(132),

    /**
     * 80mm纸张，宽度210
     */
    MM80(210);

    private int width;

    PaperWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
