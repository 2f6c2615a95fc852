/*
 * Shared integer constants for the printers; PADDING (5) is the vertical gap LinePrinter adds
 * around a rule and the padding passed to the footer items.
 */
package br.com.elbeto.remoteprinter.thermal.consts;

public class Const {
    public static final int QRCODE = 85;

    public static final int PADDING = 5;

    public static final int FONTSIZE_16 = 16;
    public static final int FONTSIZE_14 = 14;
    public static final int FONTSIZE_12 = 12;
    public static final int FONTSIZE_11 = 11;
    public static final int FONTSIZE_10 = 10;
    public static final int FONTSIZE_9  = 9;
    public static final int FONTSIZE_8  = 8;
    public static final int FONTSIZE_7  = 7;
    public static final int FONTSIZE_6  = 6;
    public static final int FONTSIZE_4  = 4;
}
