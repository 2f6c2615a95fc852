/*
 * Helpers for the local host name and for reformatting ISO date-times.
 */
package br.com.elbeto.remoteprinter.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class Utils {

    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    public static String getHostName() throws UnknownHostException {
        return InetAddress.getLocalHost().getHostName();
    }

    public static String parseDate(String date) {
        // Keeps the local wall-clock fields: an offset or zone in the input is parsed but dropped,
        // not converted; text without a time part throws.
        return LocalDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME).format(DATE_FORMAT);
    }
}
