/*
 * Pairs one sector description with the orders to print on it; the orders list starts empty, so a
 * sector with no orders iterates as empty rather than null.
 */
package br.com.elbeto.remoteprinter.response.eagle;

import java.util.ArrayList;
import java.util.List;

public class RemotePrinterSector {

    private AssocRemotePrinterSectorResponse sector;
    private List<OrderResponse> orders = new ArrayList<>();

    public AssocRemotePrinterSectorResponse getSector() {
        return sector;
    }

    public void setSector(AssocRemotePrinterSectorResponse sector) {
        this.sector = sector;
    }

    public List<OrderResponse> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderResponse> orders) {
        this.orders = orders;
    }
}
