/*
 * Runs the whole application on a random port with its own in-memory database and checks the
 * configuration and printer HTTP endpoints through a real client. A static block registers a
 * lookup provider with two mocked printers before any test, the scheduler is replaced by a mock,
 * and each test starts from an empty configuration table. The configure helper posts the same id
 * 7, master company 3 and token, so a second call in one test meets a stored configuration.
 */
package br.com.elbeto.remoteprinter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import br.com.elbeto.remoteprinter.model.Configuration;
import br.com.elbeto.remoteprinter.repository.ConfigurationRepository;
import br.com.elbeto.remoteprinter.scheduler.Scheduler;
import br.com.elbeto.remoteprinter.utils.PrinterUtil;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.bean.override.mockito.MockitoBean;

/**
 * The database name api keeps this context's data apart from other test classes that use their own
 * in-memory name.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "spring.datasource.url=jdbc:h2:mem:api")
class ApiTest {

    /**
     * Held in static fields so the lookup provider returns these same instances and the tests can
     * compare by identity.
     */
    static final PrintService COPA = printService("Copa");
    static final PrintService BALCAO = printService("Balcao");

    static {
        // Two printers beside whatever the computer has, so that no test needs CUPS.
        PrintServiceLookup.registerServiceProvider(new PrintServiceLookup() {
            @Override
            public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
                // Flavor and attributes are ignored, so every query, including PrinterUtil's
                // null-null one, sees both printers.
                return new PrintService[]{COPA, BALCAO};
            }

            @Override
            public PrintService[] getPrintServices() {
                return getPrintServices(null, null);
            }

            @Override
            public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
                return new MultiDocPrintService[0];
            }

            @Override
            public PrintService getDefaultPrintService() {
                return null;
            }
        });
    }

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private ConfigurationRepository configurationRepository;
    /**
     * Replaced by a mock so the real Scheduler bean's behaviour is out of these tests.
     */
    @MockitoBean
    private Scheduler scheduler;

    @BeforeEach
    void clean() {
        // The context and database outlive each test, so without this one test's configuration
        // would leak into the next and change the status it sees.
        configurationRepository.deleteAll();
    }

    @Test
    void statusAnswersHostNameAndWhetherConfigured() throws Exception {
        Map<?, ?> status = rest.getForObject("/api/configuration/status", Map.class);
        // The enum travels by its constant name.
        assertEquals("NOT_CONFIGURED", status.get("status"));
        assertEquals(InetAddress.getLocalHost().getHostName(), status.get("hostName"));
        configure();
        assertEquals("CONFIGURED", rest.getForObject("/api/configuration/status", Map.class).get("status"));
    }

    @Test
    void configureStoresItAndRefusesASecondOne() {
        assertEquals("CONFIGURED", configure().getBody().get("status"));
        Configuration stored = configurationRepository.findFirstBy().orElseThrow();
        // The id comes from the request, 7, not from a generator.
        assertEquals(List.of(7, 3, "secret"), List.of(stored.getId(), stored.getMasterCompanyId(), stored.getToken()));
        assertNotNull(stored.getCreatedAt());

        ResponseEntity<Map> second = configure();
        assertTrue(second.getStatusCode().isError());
        // The refusal carries an error status and this message key in its body.
        assertEquals("remote-printer-already-configured", second.getBody().get("message"));
    }

    @Test
    void resetRemovesTheConfigurationSoItCanBeConfiguredAgain() {
        configure();
        assertTrue(rest.postForEntity("/api/configuration/reset", null, Void.class).getStatusCode().is2xxSuccessful());
        assertEquals("NOT_CONFIGURED", rest.getForObject("/api/configuration/status", Map.class).get("status"));
        assertEquals("CONFIGURED", configure().getBody().get("status"));
    }

    @Test
    void listsPrintersAndMatchesOneByName() {
        // Each printer comes back as an object with only a name; containsAll tolerates the
        // computer's own printers, while Map.of equality allows no extra keys.
        List<Map> printers = Arrays.asList(rest.getForObject("/api/printers/list", Map[].class));
        assertTrue(printers.containsAll(List.of(Map.of("name", "Copa"), Map.of("name", "Balcao"))));

        // assertSame proves the registered instance itself is returned, not a copy.
        assertSame(BALCAO, PrinterUtil.matchPrinter("Balcao"));
        assertSame(COPA, PrinterUtil.matchPrinter("Copa"));
        // An unregistered name yields null.
        assertNull(PrinterUtil.matchPrinter("Salao"));
    }

    private ResponseEntity<Map> configure() {
        return rest.postForEntity("/api/configuration/configure", Map.of("id", 7, "masterCompanyId", 3, "token", "secret"), Map.class);
    }

    /**
     * Only getName is stubbed; other calls return Mockito's defaults.
     */
    private static PrintService printService(String name) {
        PrintService service = mock(PrintService.class);
        when(service.getName()).thenReturn(name);
        return service;
    }
}
