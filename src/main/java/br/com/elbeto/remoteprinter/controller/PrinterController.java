/*
 * Lists the print services this machine can see through an api endpoint. Each one is wrapped in a
 * PrinterResponse, so only its name is serialized.
 */
package br.com.elbeto.remoteprinter.controller;

import br.com.elbeto.remoteprinter.response.PrinterResponse;
import br.com.elbeto.remoteprinter.service.PrinterService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PrinterController implements ApiController{

    @Autowired
    private PrinterService printerService;

    @GetMapping("/printers/list")
    public List<PrinterResponse> listPrinters() throws Exception{
        // Keeps the array order from PrinterUtil. An empty array produces an empty JSON list.
        return Arrays.stream(printerService.listPrinters()).map(PrinterResponse::new).collect(Collectors.toList());
    }
}
