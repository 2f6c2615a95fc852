/*
 * Deserialized pairing of a sector with a printer name. PrinterService opens a ThermalPrinter on
 * the printer value and prints the nested sector's name in each ticket header.
 */
package br.com.elbeto.remoteprinter.response.eagle;

public class AssocRemotePrinterSectorResponse {

    private Integer id;
    private SectorResponse sector;
    private String printer;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public SectorResponse getSector() {
        return sector;
    }

    public void setSector(SectorResponse sector) {
        this.sector = sector;
    }

    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }
}
