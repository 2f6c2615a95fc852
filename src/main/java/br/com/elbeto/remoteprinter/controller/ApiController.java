/*
 * Implementing controllers inherit this class-level mapping, which puts their routes under the api
 * prefix.
 */
package br.com.elbeto.remoteprinter.controller;

import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("api")
public interface ApiController {

}
