/*
 * An immutable answer pairing a configuration status with a host name; it has getters only, so
 * both values are fixed at construction.
 */
package br.com.elbeto.remoteprinter.response;

import br.com.elbeto.remoteprinter.enumeration.ConfigurationStatusTypeEnum;

public class ConfigurationStatusResponse {

    private ConfigurationStatusTypeEnum status;
    private String hostName;

    public ConfigurationStatusResponse(ConfigurationStatusTypeEnum status, String hostName) {
        this.status = status;
        this.hostName = hostName;
    }

    public ConfigurationStatusTypeEnum getStatus() {
        return status;
    }

    public String getHostName() {
        return hostName;
    }
}
