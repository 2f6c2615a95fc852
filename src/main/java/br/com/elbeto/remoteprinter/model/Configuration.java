/*
 * A JPA entity holding the printer's stored setup: the id and master company id given when it was
 * configured, a token, the time it was stored and its status. The id is assigned by the caller,
 * since the class declares no generated key.
 */
package br.com.elbeto.remoteprinter.model;

import br.com.elbeto.remoteprinter.enumeration.ConfigurationStatusTypeEnum;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Id;

import java.time.LocalDateTime;

@Entity
public class Configuration {

    @Id
    private Integer id;
    private Integer masterCompanyId;
    private String token;
    private LocalDateTime createdAt;
    /**
     * Stored as the constant's name, so renaming a ConfigurationStatusTypeEnum constant leaves
     * existing rows unreadable.
     */
    @Enumerated(EnumType.STRING)
    private ConfigurationStatusTypeEnum status;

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

    public LocalDateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(LocalDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public ConfigurationStatusTypeEnum getStatus() {
        return status;
    }

    public void setStatus(ConfigurationStatusTypeEnum status) {
        this.status = status;
    }
}
