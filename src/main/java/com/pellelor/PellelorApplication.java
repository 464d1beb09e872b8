/*
 * Starts the Spring Boot application and registers the MyBatis mapper interfaces found in
 * com.pellelor.mapper as beans.
 */
package com.pellelor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@MapperScan("com.pellelor.mapper")
public class PellelorApplication {

    public static void main(String[] args) {
        SpringApplication.run(PellelorApplication.class, args);
    }
}
