/*
 * Sends a bodiless PUT to this printer's keepalive path. Failures, including an unconfigured
 * device, reach the scheduler as RuntimeExceptions.
 */
package br.com.elbeto.remoteprinter.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class KeepaliveService {

    @Autowired
    private EagleApiService eagleApiService;

    public void sendKeepalive() {
        eagleApiService.executePut("remotePrinters/{remotePrinterId}/keepalive");
    }
}
