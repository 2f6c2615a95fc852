/*
 * Runs two background jobs on Spring's scheduler. One polls the remote API for orders every five
 * seconds and the other sends a keepalive every two minutes; both first fire five seconds after
 * startup. Each job catches and logs its own exceptions, such as the no-token error before
 * configuration.
 */
package br.com.elbeto.remoteprinter.scheduler;

import br.com.elbeto.remoteprinter.service.KeepaliveService;
import br.com.elbeto.remoteprinter.service.OrderService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class Scheduler {

    public static final Logger LOGGER = LoggerFactory.getLogger(Scheduler.class);

    @Autowired
    private OrderService orderService;
    @Autowired
    private KeepaliveService keepaliveService;

    /**
     * fixedDelay counts from the end of the previous run, so a slow print batch pushes back the
     * next poll instead of overlapping with it.
     */
    @Scheduled(fixedDelay = 5000, initialDelay = 5000)
    public void retrieveOrdersToPrint(){
        try{
            orderService.retrieveOrdersToPrint();
        }catch (Exception e ){
            LOGGER.error("Problem to retrieve orders to print", e);
        }
    }

    @Scheduled(fixedDelay = 120000, initialDelay = 5000)
    public void keepalive(){
        try{
            keepaliveService.sendKeepalive();
            LOGGER.info("Keepalive OK");
        }catch (Exception e ){
            LOGGER.error("Problem to update keepalive", e);
        }
    }
}
