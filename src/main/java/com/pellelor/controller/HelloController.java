/*
 * Exposes two HTTP endpoints at the root path. GET /hello logs one message at each of three levels
 * and returns the text hello. POST /jiandaoyun parses the raw body as a fastjson JSONObject, logs
 * it re-serialized, and returns ok.
 */
package com.pellelor.controller;

import com.alibaba.fastjson.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class HelloController {
    private final static Logger log = LoggerFactory.getLogger(HelloController.class);
    private Logger logger = LoggerFactory.getLogger(HelloController.class);

    @GetMapping("/hello")
    public Object Hello( ) {
        logger.error("error-hello");
        logger.info("info-hello");
        // Whether the info and debug lines appear depends on the logger's configured level.
        logger.debug("debug-hello");
        return "hello";
    }

    @PostMapping("/jiandaoyun")
    public Object jiandaoyun(@RequestBody String body) {

        log.error(JSONObject.parseObject(body).toJSONString());
        return "ok";
    }
}
