/*
 * JSON body for the configure endpoint. It carries the values that become a new Configuration
 * entity.
 */
package br.com.elbeto.remoteprinter.request;

import br.com.elbeto.remoteprinter.model.Configuration;

public class ConfigureRequest {

    private Integer id;
    private Integer masterCompanyId;
    private String token;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMasterCompanyId() {
        return masterCompanyId;
    }

    public void setMasterCompanyId(Integer masterCompanyId) {
        this.masterCompanyId = masterCompanyId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Copies only id, masterCompanyId and token; ConfigurationService sets createdAt and status
     * before saving. The id given here later fills the {remotePrinterId} placeholder in API paths.
     */
    public Configuration build(){
        Configuration configuration = new Configuration();
        configuration.setId(id);
        configuration.setMasterCompanyId(masterCompanyId);
        configuration.setToken(token);
        return configuration;
    }
}
