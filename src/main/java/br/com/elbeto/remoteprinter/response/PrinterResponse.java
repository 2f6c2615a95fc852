/*
 * JSON view of a javax.print PrintService that exposes only the service's name through its single
 * getter.
 */
package br.com.elbeto.remoteprinter.response;

import javax.print.PrintService;

public class PrinterResponse {

    private PrintService service;

    public PrinterResponse(PrintService service) {
        this.service = service;
    }

    public String getName(){
        return service.getName();
    }
}
