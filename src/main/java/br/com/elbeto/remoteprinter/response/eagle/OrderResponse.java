/*
 * An order as received in a response: its id, creation time, payment status, service number and
 * note, with nested holders for the cart of products, the customer, where it came from, and the
 * qrcode, cashier and operation. The nested static classes are plain holders filled through
 * setters, so any part the source omits stays null, except the cart's product list, which starts
 * empty.
 */
package br.com.elbeto.remoteprinter.response.eagle;

import br.com.elbeto.remoteprinter.enumeration.PaymentStatusTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class OrderResponse {

    /**
     * Held as a string, since order ids are values such as a1b2c3 rather than numbers.
     */
    private String id;
    /**
     * Kept as the raw text received rather than as a date type.
     */
    private String createdAt;
    private PaymentStatusTypeEnum paymentStatus;
    private String serviceNumber;
    private String observation;
    private Cart cart;
    private Customer customer;
    private Origin origin;
    private NamedResponse qrcode;
    /**
     * A Cashier from its own file rather than a nested class, with name and serial.
     */
    private Cashier cashier;
    /**
     * Like qrcode and the origin's channel, a NamedResponse, so the three share one holder type.
     */
    private NamedResponse operation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public PaymentStatusTypeEnum getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(PaymentStatusTypeEnum paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Origin getOrigin() {
        return origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    public NamedResponse getQrcode() {
        return qrcode;
    }

    public void setQrcode(NamedResponse qrcode) {
        this.qrcode = qrcode;
    }

    public Cashier getCashier() {
        return cashier;
    }

    public void setCashier(Cashier cashier) {
        this.cashier = cashier;
    }

    public NamedResponse getOperation() {
        return operation;
    }

    public void setOperation(NamedResponse operation) {
        this.operation = operation;
    }

    public static class Cart {

        /**
         * Starts as an empty list so a cart without products iterates as empty; setProducts can
         * still replace it with null.
         */
        private List<ProductResponse> products = new ArrayList<>();

        public List<ProductResponse> getProducts() {
            return products;
        }

        public void setProducts(List<ProductResponse> products) {
            this.products = products;
        }
    }

    /**
     * The order's customer contact; either field stays null when it is not set.
     */
    public static class Customer {

        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Where the order came from: a named channel and a localizer string.
     */
    public static class Origin {

        private NamedResponse channel;
        private String localizer;

        public NamedResponse getChannel() {
            return channel;
        }

        public void setChannel(NamedResponse channel) {
            this.channel = channel;
        }

        public String getLocalizer() {
            return localizer;
        }

        public void setLocalizer(String localizer) {
            this.localizer = localizer;
        }
    }

    /**
     * The channel, qrcode and operation of an order, of which only the name is printed.
     */
    public static class NamedResponse {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
