/*
 * Draws one item at x, y and returns the next free y.
 */
package br.com.elbeto.remoteprinter.thermal.printer;

import br.com.elbeto.remoteprinter.thermal.pojo.BaseData;

import java.awt.Graphics2D;

public interface BasePrinter {
    int draw(Graphics2D g2, int x, int y, BaseData baseData);
}
