/*
 * Fetches pending orders, grouped by sector, from the remote API and prints each sector through
 * PrinterService. It then posts back the ids of orders whose sector printed without an exception.
 * A failing sector is logged and skipped, so its orders are left out of the report while the other
 * sectors still print.
 */
package br.com.elbeto.remoteprinter.service;

import br.com.elbeto.remoteprinter.request.eagle.RemotePrinterOrdersPrintedRequest;
import br.com.elbeto.remoteprinter.response.eagle.OrderResponse;
import br.com.elbeto.remoteprinter.response.eagle.RemotePrinterOrders;
import br.com.elbeto.remoteprinter.response.eagle.RemotePrinterSector;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderService {

    public static final Logger LOGGER = LoggerFactory.getLogger(OrderService.class);

    @Autowired
    private EagleApiService eagleApiService;
    @Autowired
    private PrinterService printerService;
    @Autowired
    private Gson gson;

    public void retrieveOrdersToPrint(){
        String response = eagleApiService.executeGet("remotePrinters/{remotePrinterId}/print");
        RemotePrinterOrders remotePrinterOrders = gson.fromJson(response, RemotePrinterOrders.class);

        List<RemotePrinterSector> sectors = remotePrinterOrders.getSectors();

        List<String> orders = new ArrayList<>();

        for(RemotePrinterSector remotePrinterSector : sectors){
            LOGGER.info("Printing "+remotePrinterSector.getOrders().size()+" orders from sector "+remotePrinterSector.getSector().getSector().getName());
            try{
                printerService.print(remotePrinterSector);
                // Ids are added only after print returns. A sector that throws partway through
                // adds none of its ids, even for tickets printed before the failure.
                orders.addAll(remotePrinterSector.getOrders().stream().map(OrderResponse::getId).collect(Collectors.toList()));
            }catch (Exception e){
                LOGGER.error("Problem to print orders from sector", e);
            }
        }

        // The printed callback is skipped when nothing printed. For example, sectors of 3 and 2
        // orders where the second one fails send 3 ids.
        if(!orders.isEmpty()){
            eagleApiService.executePost("remotePrinters/{remotePrinterId}/printed", new RemotePrinterOrdersPrintedRequest(orders));
        }
    }
}
