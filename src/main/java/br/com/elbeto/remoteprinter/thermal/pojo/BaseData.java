/*
 * Abstract base for every printable item; each subclass must supply its own toString.
 */
package br.com.elbeto.remoteprinter.thermal.pojo;

public abstract class BaseData {
    @Override
    public abstract String toString();
}
