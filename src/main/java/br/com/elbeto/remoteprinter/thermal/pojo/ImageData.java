/*
 * An image drawn centered, scaled down to the page width when it is wider.
 */
package br.com.elbeto.remoteprinter.thermal.pojo;

import java.awt.image.BufferedImage;

public class ImageData extends BaseData {
    private BufferedImage image;

    public ImageData(BufferedImage image) {
        this.image = image;
    }

    public BufferedImage getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "ImageData{width=" + image.getWidth() + ", height=" + image.getHeight() + "}";
    }
}
