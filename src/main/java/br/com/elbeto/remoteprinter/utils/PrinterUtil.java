/*
 * Finds print services through the Java print service lookup: all of them, or the first whose name
 * matches exactly.
 */
package br.com.elbeto.remoteprinter.utils;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

public class PrinterUtil {

    public static PrintService[] listPrinters() {
        return PrintServiceLookup.lookupPrintServices(null, null);
    }

    public static PrintService matchPrinter(String printerName) {
        for (PrintService service : listPrinters()) {
            if (service.getName().equals(printerName)) {
                return service;
            }
        }
        // No match gives null rather than an exception.
        return null;
    }
}
