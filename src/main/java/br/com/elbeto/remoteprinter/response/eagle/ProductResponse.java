/*
 * A product line of an order: quantity, name, note and a list of further products of the same
 * type, so add-ons nest to any depth.
 */
package br.com.elbeto.remoteprinter.response.eagle;

import java.util.List;

public class ProductResponse {

    private Integer quantity;
    private String name;
    /**
     * Has no default, so it is null when not set, unlike the cart's list; code walking it must
     * check for null and recurse.
     */
    private List<ProductResponse> additionalProducts;
    private String observation;

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProductResponse> getAdditionalProducts() {
        return additionalProducts;
    }

    public void setAdditionalProducts(List<ProductResponse> additionalProducts) {
        this.additionalProducts = additionalProducts;
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }
}
