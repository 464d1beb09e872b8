/*
 * Checks two HTTP endpoints against a server on a random port: GET /hello must answer the body
 * hello, and POST /jiandaoyun must accept a JSON body and answer ok.
 */
package com.pellelor.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * netty.port is fixed here too, because starting the context also starts the TCP server component.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "netty.port=19000")
class HelloControllerTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void helloAnswersHello() {
        assertEquals("hello", rest.getForObject("/hello", String.class));
    }

    @Test
    void jiandaoyunTakesJsonBody() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The body is a raw JSON string; the Content-Type header is what marks it as JSON for the
        // endpoint.
        HttpEntity<String> request = new HttpEntity<>("{\"formName\":\"a\",\"value\":2}", headers);
        assertEquals("ok", rest.postForObject("/jiandaoyun", request, String.class));
    }
}
