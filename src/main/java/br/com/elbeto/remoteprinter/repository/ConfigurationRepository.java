/*
 * Spring Data repository for Configuration rows keyed by Integer. findFirstBy is a derived query
 * that returns a single row with no ordering, and the services treat that row as the only
 * configuration.
 */
package br.com.elbeto.remoteprinter.repository;

import br.com.elbeto.remoteprinter.model.Configuration;

import jakarta.transaction.Transactional;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.ListCrudRepository;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface ConfigurationRepository extends JpaRepository<Configuration, Integer>, ListCrudRepository<Configuration, Integer> {

    Optional<Configuration> findFirstBy();
}
