/*
 * Horizontal placement choices for printed items; the footer lines use CENTER.
 */
package br.com.elbeto.remoteprinter.thermal.enums;

public enum Align {
    LEFT, CENTER, RIGHT
}
