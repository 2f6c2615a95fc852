/*
 * The name and serial of the cashier attached to an order, both plain strings with getters and
 * setters.
 */
package br.com.elbeto.remoteprinter.response.eagle;

public class Cashier {

    private String name;
    private String serial;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
