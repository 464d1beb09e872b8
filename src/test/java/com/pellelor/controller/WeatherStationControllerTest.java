/*
 * Feeds frames through the TCP server, then checks the JSON from /weather/data, which is the
 * latest frame plus the current day's extremes, and from /weather/dataList, which is the records
 * of a date range. Stations T9002 and T9003 keep these rows apart from the other tests, and a
 * station that never sent anything yields {}.
 */
package com.pellelor.controller;

import static com.pellelor.component.NettyServerTest.frame;
import static com.pellelor.component.NettyServerTest.send;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "netty.port=19000")
class WeatherStationControllerTest {

    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Value("${netty.port}")
    private int port;

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void clean() {
        jdbc.update("DELETE FROM weather_station_record WHERE station_num IN ('T9002', 'T9003')");
        jdbc.update("DELETE FROM weather_station_rain WHERE station_num IN ('T9002', 'T9003')");
    }

    @Test
    void dataAnswersLatestFrameAndTodaysExtremes() throws Exception {
        // Frames at midnight and at the current hour both fall on today, so both take part in
        // today's extremes.
        LocalDateTime midnight = LocalDate.now().atStartOfDay();
        LocalDateTime hour = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        // 最高 -5.0 最低 -8.0
        send(port, frame("0001T9002", midnight, "5" + "0".repeat(59), "0100105015108012", "040"));
        // 最高 2.1 最低 0.5
        send(port, frame("0002T9002", hour, "2" + "0".repeat(59), "0215002135000505", "032"));

        Map<?, ?> data = rest.getForObject("/weather/data?imei=T9002", Map.class);
        // scheduleTemp, ws2m and rain1h come from the hour frame: 0215 gives 21.5, 032 gives 3.2,
        // and a rain string of 2 then zeros gives 0.2; humidity, wind direction and dew point come
        // from frame()'s fixed tail.
        assertEquals("21.5", data.get("scheduleTemp"));
        assertEquals("6.55", data.get("scheduleHumi"));
        assertEquals(3.2, data.get("ws2m"));
        assertEquals("175", data.get("wd2m"));
        assertEquals("9.8", data.get("dewTemp"));
        assertEquals(hour.format(SECONDS), data.get("recordTime"));
        // The max 2.1 is the hour frame's and the min -8.0 is the midnight frame's, each with its
        // two-digit time field placed in the seconds, such as 35 and 12.
        assertEquals("2.1", data.get("maxTemp"));
        assertEquals(hour.withSecond(35).format(SECONDS), data.get("maxTempTime"));
        assertEquals("-8.0", data.get("minTemp"));
        assertEquals(midnight.withSecond(12).format(SECONDS), data.get("minTempTime"));
        assertEquals(0.2, data.get("rain1h"));
    }

    @Test
    void dataOfSilentStationIsEmpty() {
        assertEquals("{}", rest.getForObject("/weather/data?imei=T9999", String.class));
    }

    @Test
    void dataListAnswersRecordsOfRangeOldestFirst() throws Exception {
        send(port, frame("0002T9003", LocalDateTime.of(2026, 3, 5, 9, 30), "2" + "0".repeat(59), "0215002135000505", "032"));
        send(port, frame("0001T9003", LocalDateTime.of(2026, 3, 5, 8, 10), "5" + "0".repeat(59), "0100105015108012", "040"));
        send(port, frame("0003T9003", LocalDateTime.of(2026, 3, 6, 1, 0), "0".repeat(60), "0215002135000505", "032"));
        // Midnight of 5 March at UTC+8 is passed as both begin and end, yet both 5 March frames
        // come back and the 6 March frame is left out, so the end day is included whole.
        long day = LocalDate.of(2026, 3, 5).atStartOfDay(ZoneOffset.ofHours(8)).toEpochSecond();

        Map<?, ?> json = rest.getForObject("/weather/dataList?imei=T9003&beginTime=" + day + "&endTime=" + day, Map.class);
        List<?> list = (List<?>) json.get("list");
        // Frames were sent 09:30 then 08:10, yet the list comes back oldest first, keyed by hour.
        assertEquals(2, list.size());
        Map<?, ?> first = (Map<?, ?>) list.get(0);
        assertEquals("2026-03-05 08", first.get("recordTime"));
        assertEquals("10.0", first.get("scheduleTemp"));
        assertEquals(4.0, first.get("ws2m"));
        assertEquals(0.5, first.get("rain1h"));
        // maxTemp 2.1 belongs to the 09:30 frame, so each row carries the extremes of its day
        // rather than those of its own frame.
        assertEquals("2.1", first.get("maxTemp"));
        assertEquals("-8.0", first.get("minTemp"));
        Map<?, ?> second = (Map<?, ?>) list.get(1);
        assertEquals("2026-03-05 09", second.get("recordTime"));
        assertEquals(3.2, second.get("ws2m"));
        assertEquals(0.2, second.get("rain1h"));
    }
}
