/*
 * Manages the configuration row that holds the remote printer id and token: it reports the row's
 * status, creates the row once and deletes it. Every lookup goes through findFirstBy, so if
 * several rows exist, only the one the database returns first is read.
 */
package br.com.elbeto.remoteprinter.service;

import br.com.elbeto.remoteprinter.enumeration.ConfigurationStatusTypeEnum;
import br.com.elbeto.remoteprinter.model.Configuration;
import br.com.elbeto.remoteprinter.repository.ConfigurationRepository;
import br.com.elbeto.remoteprinter.request.ConfigureRequest;

import java.time.LocalDateTime;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConfigurationService {

    @Autowired
    private ConfigurationRepository configurationRepository;

    public ConfigurationStatusTypeEnum configurationStatus() {
        Optional<Configuration> optionalConfiguration = configurationRepository.findFirstBy();

        // An absent row maps to NOT_CONFIGURED instead of null.
        if (optionalConfiguration.isEmpty()) {
            return ConfigurationStatusTypeEnum.NOT_CONFIGURED;
        }

        return optionalConfiguration.get().getStatus();
    }

    public ConfigurationStatusTypeEnum configure(ConfigureRequest configureRequest) {
        Optional<Configuration> optionalConfiguration = configurationRepository.findFirstBy();

        // Only a row already marked CONFIGURED blocks setup. A row in any other status, such as
        // PROBLEM, does not stop the save below.
        if (optionalConfiguration.isPresent() && ConfigurationStatusTypeEnum.CONFIGURED.equals(optionalConfiguration.get().getStatus())) {
            throw new RuntimeException("remote-printer-already-configured");
        }

        Configuration configuration = configureRequest.build();
        configuration.setCreatedAt(LocalDateTime.now());
        configuration.setStatus(ConfigurationStatusTypeEnum.CONFIGURED);
        configurationRepository.save(configuration);

        // Always CONFIGURED at this point, because it was set just above.
        return configuration.getStatus();
    }

    public void reset() {
        // Removes every row, so a later configure call passes the check above.
        configurationRepository.deleteAll();
    }
}
