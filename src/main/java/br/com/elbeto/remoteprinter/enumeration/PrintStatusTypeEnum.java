/*
 * Three possible outcomes for printing an order.
 */
package br.com.elbeto.remoteprinter.enumeration;

public enum PrintStatusTypeEnum {

    PRINTED,
    NOT_PRINTED,
    PROBLEM;
}
