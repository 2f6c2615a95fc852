/*
 * The Printable of a ticket: page 0 holds every item, drawn top to bottom from the imageable
 * area's corner by the drawer keyed by the item's class name, each starting at the y the one
 * before returned. There is no other page.
 */
package br.com.elbeto.remoteprinter.thermal.printer;

import br.com.elbeto.remoteprinter.thermal.pojo.BaseData;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;
import java.util.Map;

public class Printer implements Printable {
    private Map<String, BasePrinter> printers;
    private List<BaseData>           list;

    public Printer(Map<String, BasePrinter> printers, List<BaseData> list) {
        this.printers = printers;
        this.list = list;
    }

    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
        if (pageIndex > 0) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) graphics;
        g2.setColor(Color.BLACK);
        int x = (int) pageFormat.getImageableX();
        int y = (int) pageFormat.getImageableY();
        for (BaseData data : this.list) {
            y = this.printers.get(data.getClass().getName()).draw(g2, x, y, data);
        }
        return PAGE_EXISTS;
    }
}
