/*
 * Sends requests through Unirest to the remote API, whose base URL comes from the elbeto.api
 * property. Each request reads the stored configuration, puts its id in place of the
 * {remotePrinterId} path placeholder and sends its token in a header. An execute method returns
 * the body as a string on a 2xx status and otherwise throws with the body in the message. init
 * must run first so that relative paths resolve.
 */
package br.com.elbeto.remoteprinter.service;

import br.com.elbeto.remoteprinter.model.Configuration;
import br.com.elbeto.remoteprinter.repository.ConfigurationRepository;

import jakarta.annotation.PostConstruct;

import java.util.Optional;

import kong.unirest.GetRequest;
import kong.unirest.HttpRequestWithBody;
import kong.unirest.HttpResponse;
import kong.unirest.Unirest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class EagleApiService {

    /**
     * Startup fails if this property is missing, because the placeholder has no default.
     */
    @Value("${elbeto.api}")
    public String api;

    @Autowired
    private ConfigurationRepository configurationRepository;

    @PostConstruct
    public void init() {
        // Sets the base URL on Unirest's global static config, so it applies to every Unirest call
        // in the JVM, not only this bean's calls.
        Unirest.config().defaultBaseUrl(api);
    }

    public String executePut(String path){
        // asString sends the request synchronously and does not throw on an error status. The
        // check below turns a non-2xx reply into a RuntimeException that carries the body.
        HttpResponse<String> response = this.put(path).asString();
        if(response.isSuccess()){
            return response.getBody();
        }
        throw new RuntimeException("problem-to-execute-put-request "+response.getBody());
    }

    public String executePost(String path){
        HttpResponse<String> response = this.post(path).asString();
        if(response.isSuccess()){
            return response.getBody();
        }
        throw new RuntimeException("problem-to-execute-post-request "+response.getBody());
    }

    public String executePost(String path, Object body){
        // The body object is passed to Unirest, which serializes it with its configured object
        // mapper.
        HttpResponse<String> response = this.post(path).body(body).asString();
        if(response.isSuccess()){
            return response.getBody();
        }
        throw new RuntimeException("problem-to-execute-post-request "+response.getBody());
    }

    public String executeGet(String path){
        HttpResponse<String> response = this.get(path).asString();
        if(response.isSuccess()){
            return response.getBody();
        }
        throw new RuntimeException("problem-to-execute-get-request "+response.getBody());
    }

    private HttpRequestWithBody put(String path) {
        // The configuration is read on each request, so a reset or a new configure takes effect on
        // the next call without a restart.
        Optional<Configuration> optionalConfiguration = configurationRepository.findFirstBy();
        if(optionalConfiguration.isPresent()){
            Configuration configuration = optionalConfiguration.get();
            // For example, remotePrinters/{remotePrinterId}/keepalive with id 7 becomes
            // remotePrinters/7/keepalive. connectTimeout is in milliseconds, so this allows 60
            // seconds to connect.
            return Unirest.put(path.replace("{remotePrinterId}", configuration.getId().toString()))
                    .header("Content-Type", "application/json")
                    .header("Elbeto", configuration.getToken())
                    .connectTimeout(60000);
        }
        // Thrown when no configuration row exists, before any network call is made.
        throw new RuntimeException("no-token-configured");
    }

    private HttpRequestWithBody post(String path) {
        // Uses the same lookup, placeholder substitution, headers and timeout as put; only the
        // HTTP method differs.
        Optional<Configuration> optionalConfiguration = configurationRepository.findFirstBy();
        if(optionalConfiguration.isPresent()){
            Configuration configuration = optionalConfiguration.get();
            return Unirest.post(path.replace("{remotePrinterId}", configuration.getId().toString()))
                    .header("Content-Type", "application/json")
                    .header("Elbeto", configuration.getToken())
                    .connectTimeout(60000);
        }
        throw new RuntimeException("no-token-configured");
    }

    private GetRequest get(String path) {
        Optional<Configuration> optionalConfiguration = configurationRepository.findFirstBy();
        if(optionalConfiguration.isPresent()){
            Configuration configuration = optionalConfiguration.get();
            return Unirest.get(path.replace("{remotePrinterId}", configuration.getId().toString()))
                    .header("Content-Type", "application/json")
                    .header("Elbeto", configuration.getToken())
                    .connectTimeout(60000);
        }
        throw new RuntimeException("no-token-configured");
    }
}
