/*
 * Draws an image centered on the page, scaled down to the page width when it is wider, and
 * returns the y just below it.
 */
package br.com.elbeto.remoteprinter.thermal.printer;

import br.com.elbeto.remoteprinter.thermal.pojo.BaseData;
import br.com.elbeto.remoteprinter.thermal.pojo.ImageData;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ImagePrinter implements BasePrinter {
    private int pageWidth;

    public ImagePrinter(int pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public int draw(Graphics2D g2, int x, int y, BaseData data) {
        BufferedImage image  = ((ImageData) data).getImage();
        int           width  = Math.min(image.getWidth(), this.pageWidth);
        int           height = image.getHeight() * width / image.getWidth();
        g2.drawImage(image, x + (this.pageWidth - width) / 2, y, width, height, null);
        return y + height;
    }
}
