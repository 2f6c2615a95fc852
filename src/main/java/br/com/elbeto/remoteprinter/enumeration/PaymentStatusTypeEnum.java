/*
 * Payment states of an order; only REFUNDED alters the printed ticket.
 */
package br.com.elbeto.remoteprinter.enumeration;

public enum PaymentStatusTypeEnum {

    ALL,
    AWAITING,
    PAID,
    REFUNDED,
    REFUSED,
    CHARGEDBACK,
    PENDING,
    PARTIAL_REFUNDED,
    PARTIAL_PAID;
}
