/*
 * Spring Data JPA repository for Order entities keyed by Integer, with no queries beyond the
 * inherited CRUD and paging methods.
 */
package br.com.elbeto.remoteprinter.repository;

import br.com.elbeto.remoteprinter.model.Order;

import jakarta.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.ListCrudRepository;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface OrderRepository extends JpaRepository<Order, Integer>, ListCrudRepository<Order, Integer> {

}
