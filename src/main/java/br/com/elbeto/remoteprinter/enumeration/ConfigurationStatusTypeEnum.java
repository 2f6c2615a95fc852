/*
 * Status values that the configuration endpoints report for the stored configuration.
 */
package br.com.elbeto.remoteprinter.enumeration;

public enum ConfigurationStatusTypeEnum {

    CONFIGURED,
    NOT_CONFIGURED,
    PROBLEM;
}
