/*
 * A text drawn centered as a QR code of Const.QRCODE size.
 */
package br.com.elbeto.remoteprinter.thermal.pojo;

public class QrcodeData extends BaseData {
    private String value;

    public QrcodeData(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "QrcodeData{value='" + value + "'}";
    }
}
