/*
 * Starts the Spring Boot application with caching, async execution and scheduled tasks turned on.
 * Before startup it sets the JVM default time zone to UTC.
 */
package br.com.elbeto.remoteprinter;

import java.util.TimeZone;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication()
@EnableCaching
@EnableAsync
@EnableScheduling
public class RemotePrinterApplication {

	public static void main(String[] args) {
		// This runs before Spring starts, so LocalDateTime.now() calls, such as the configuration
		// timestamp, read UTC instead of the host's zone.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		SpringApplication.run(RemotePrinterApplication.class, args);
	}

}
