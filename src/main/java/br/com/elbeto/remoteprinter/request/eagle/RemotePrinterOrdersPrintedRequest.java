/*
 * Holds the ids of orders reported as printed; through its getter it maps to a JSON object with
 * one orders array of strings.
 */
package br.com.elbeto.remoteprinter.request.eagle;

import java.util.List;

public class RemotePrinterOrdersPrintedRequest {

    private List<String> orders;

    public RemotePrinterOrdersPrintedRequest(List<String> orders) {
        this.orders = orders;
    }

    public List<String> getOrders() {
        return orders;
    }

    public void setOrders(List<String> orders) {
        this.orders = orders;
    }
}
