/*
 * Draws nothing and returns y moved down by the space's height.
 */
package br.com.elbeto.remoteprinter.thermal.printer;

import br.com.elbeto.remoteprinter.thermal.pojo.BaseData;
import br.com.elbeto.remoteprinter.thermal.pojo.SpaceData;

import java.awt.Graphics2D;

public class SpacePrinter implements BasePrinter {

    @Override
    public int draw(Graphics2D g2, int x, int y, BaseData data) {
        return y + ((SpaceData) data).getHeight();
    }
}
