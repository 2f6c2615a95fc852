/*
 * Runs the application against a stub of the remote API started on a free local port, with
 * printing and scheduling mocked, and checks the HTTP requests the order and keepalive services
 * send. The stub logs each request into REQUESTS and answers only a GET carrying the right token
 * with stubs/orders.json; each test clears the log and the stored configuration first, then
 * configures id 7 directly through the service.
 */
package br.com.elbeto.remoteprinter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import br.com.elbeto.remoteprinter.repository.ConfigurationRepository;
import br.com.elbeto.remoteprinter.request.ConfigureRequest;
import br.com.elbeto.remoteprinter.response.eagle.OrderResponse;
import br.com.elbeto.remoteprinter.response.eagle.RemotePrinterSector;
import br.com.elbeto.remoteprinter.scheduler.Scheduler;
import br.com.elbeto.remoteprinter.service.ConfigurationService;
import br.com.elbeto.remoteprinter.service.KeepaliveService;
import br.com.elbeto.remoteprinter.service.OrderService;
import br.com.elbeto.remoteprinter.service.PrinterService;

import com.sun.net.httpserver.HttpServer;

import java.awt.print.PrinterException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.bean.override.mockito.MockitoBean;

/**
 * Its own in-memory database name keeps stored configuration apart from other test contexts.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:eagle")
class EagleApiTest {

    /** Each request the Eagle API got: method, path and body. */
    static final List<String> REQUESTS = new CopyOnWriteArrayList<>();

    /**
     * Runs before the context starts, so elbeto.api already points at the stub's port; port 0 lets
     * the system pick a free one.
     */
    @DynamicPropertySource
    static void eagleApi(DynamicPropertyRegistry registry) throws IOException {
        // Answers the pending orders of stubs/orders.json to a GET with the right token.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // A GET has an empty body, so its entry ends with a trailing space, as the assertions
            // expect.
            REQUESTS.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean authorized = "secret".equals(exchange.getRequestHeaders().getFirst("Elbeto"));
            // A request without the token, or any non-GET, gets the {} body; only the Elbeto
            // header token decides 200 or 401.
            byte[] answer = authorized && "GET".equals(exchange.getRequestMethod())
                    ? Files.readAllBytes(Path.of("stubs/orders.json")) : "{}".getBytes();
            exchange.sendResponseHeaders(authorized ? 200 : 401, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        registry.add("elbeto.api", () -> "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @Autowired
    private OrderService orderService;
    @Autowired
    private KeepaliveService keepaliveService;
    @Autowired
    private ConfigurationService configurationService;
    @Autowired
    private ConfigurationRepository configurationRepository;
    /**
     * Mocked so nothing reaches a real printer and calls can be verified and made to fail.
     */
    @MockitoBean
    private PrinterService printerService;
    @MockitoBean
    private Scheduler scheduler;

    @BeforeEach
    void clean() {
        configurationRepository.deleteAll();
        // The stub's log is static and shared across tests, so it is emptied here.
        REQUESTS.clear();
    }

    @Test
    void printsEachSectorAndReportsOnlyThePrintedOrders() throws Exception {
        configure("secret");
        // Only the sector whose printer is Bar fails; print on any other sector does nothing, as
        // the mock's default.
        doThrow(new PrinterException("paper jam")).when(printerService).print(argThat(sector -> "Bar".equals(sector.getSector().getPrinter())));

        orderService.retrieveOrdersToPrint();

        ArgumentCaptor<RemotePrinterSector> sectors = ArgumentCaptor.forClass(RemotePrinterSector.class);
        // Both sectors are attempted even though Bar fails, and the Cozinha sector is passed
        // first.
        verify(printerService, times(2)).print(sectors.capture());
        RemotePrinterSector kitchen = sectors.getAllValues().get(0);
        assertEquals("Cozinha", kitchen.getSector().getPrinter());
        assertEquals(List.of("a1b2c3", "d4e5f6"), kitchen.getOrders().stream().map(OrderResponse::getId).toList());
        // Only the ids of the sector that printed are reported, and the GET comes before the
        // single POST.
        assertEquals(List.of("GET /remotePrinters/7/print ", "POST /remotePrinters/7/printed {\"orders\":[\"a1b2c3\",\"d4e5f6\"]}"), REQUESTS);
    }

    @Test
    void sendsKeepalive() {
        configure("secret");
        keepaliveService.sendKeepalive();
        // A keepalive is a PUT with an empty body to the configured id's path.
        assertEquals(List.of("PUT /remotePrinters/7/keepalive "), REQUESTS);
    }

    @Test
    void failsWithoutConfigurationOrWithAWrongToken() {
        // With no stored configuration the call fails before any request reaches the stub.
        assertEquals("no-token-configured", assertThrows(RuntimeException.class, orderService::retrieveOrdersToPrint).getMessage());
        assertTrue(REQUESTS.isEmpty());

        configure("wrong");
        // A wrong token gets 401, which both services turn into exceptions with these message
        // prefixes.
        assertTrue(assertThrows(RuntimeException.class, orderService::retrieveOrdersToPrint).getMessage().startsWith("problem-to-execute-get-request"));
        assertTrue(assertThrows(RuntimeException.class, keepaliveService::sendKeepalive).getMessage().startsWith("problem-to-execute-put-request"));
        verifyNoInteractions(printerService);
    }

    /**
     * Configures through the service, so the id 7 becomes the path segment in every request
     * asserted above.
     */
    private void configure(String token) {
        ConfigureRequest request = new ConfigureRequest();
        request.setId(7);
        request.setMasterCompanyId(3);
        request.setToken(token);
        configurationService.configure(request);
    }
}
