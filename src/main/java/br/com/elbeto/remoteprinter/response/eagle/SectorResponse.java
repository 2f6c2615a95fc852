/*
 * A sector reduced to its name, with a getter and setter.
 */
package br.com.elbeto.remoteprinter.response.eagle;

public class SectorResponse {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
