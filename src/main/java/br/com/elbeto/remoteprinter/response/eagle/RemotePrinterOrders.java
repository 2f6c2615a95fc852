/*
 * Top-level shape of the print-queue response that Gson parses. Because sectors defaults to an
 * empty list, OrderService's loop runs zero times when the field is absent.
 */
package br.com.elbeto.remoteprinter.response.eagle;

import java.util.ArrayList;
import java.util.List;

public class RemotePrinterOrders {

    private List<RemotePrinterSector> sectors = new ArrayList<>();

    public List<RemotePrinterSector> getSectors() {
        return sectors;
    }

    public void setSectors(List<RemotePrinterSector> sectors) {
        this.sectors = sectors;
    }
}
