/*
 * An empty vertical gap of the given height.
 */
package br.com.elbeto.remoteprinter.thermal.pojo;

public class SpaceData extends BaseData {
    private int height;

    public SpaceData(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "SpaceData{height=" + height + "}";
    }
}
