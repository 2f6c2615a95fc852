/*
 * Exposes HTTP endpoints under the api prefix to read, create and delete the stored printer
 * configuration, delegating each action to ConfigurationService. Each status reply is paired with
 * this machine's host name.
 */
package br.com.elbeto.remoteprinter.controller;

import br.com.elbeto.remoteprinter.request.ConfigureRequest;
import br.com.elbeto.remoteprinter.response.ConfigurationStatusResponse;
import br.com.elbeto.remoteprinter.service.ConfigurationService;
import br.com.elbeto.remoteprinter.utils.Utils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ConfigurationController implements ApiController{

    @Autowired
    private ConfigurationService configurationService;

    @GetMapping("/configuration/status")
    public ConfigurationStatusResponse configurationStatus() throws Exception{
        // The host name is looked up on every request. NOT_CONFIGURED comes back when no
        // configuration row exists.
        return new ConfigurationStatusResponse(configurationService.configurationStatus(), Utils.getHostName());
    }

    @PostMapping("/configuration/configure")
    public ConfigurationStatusResponse configure(@RequestBody ConfigureRequest configureRequest) throws Exception{
        // This fails with the service's already-configured exception while a CONFIGURED row
        // exists, so reset must be called before configuring again.
        return new ConfigurationStatusResponse(configurationService.configure(configureRequest), Utils.getHostName());
    }

    @PostMapping("/configuration/reset")
    public void reset() throws Exception{
        // Deletes all configuration rows. Scheduled API calls then fail with no-token-configured
        // until configure is called again.
        configurationService.reset();
    }
}
