/*
 * Drives the real TCP server over a socket and reads the stored rows back through JDBC for station
 * T9001. frame() builds a 176-character frame from the varying fields plus a fixed tail, and
 * send() returns the five-character reply; WeatherStationControllerTest reuses both helpers.
 */
package com.pellelor.component;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The TCP port is pinned to 19000 so the static send() can reach it; RANDOM_PORT applies only to
 * the HTTP server.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "netty.port=19000")
public class NettyServerTest {

    @Value("${netty.port}")
    private int port;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * 一帧 176 字节: F + 序列号站号(9) + 时间 + 60个分钟雨量 + temps(定时/最高/最高时间/最低/最低时间, 16)
     * + 2分钟平均风速(3), 其余字段固定
     */
    public static String frame(String serialStation, LocalDateTime time, String rain, String temps, String ws2m) {
        // Lengths add up as 1 + 9 + 12 + 60 + 16 + 9 + 3 + 66 = 176, so callers must pass exactly
        // 9, 60, 16 and 3 characters for serialStation, rain, temps and ws2m, or every later field
        // shifts.
        return "F" + serialStation + time.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")) + rain + temps
                + "100045180" + ws2m + "175030170080190120501852004017530010131015101010506556004000980120";
    }

    /** 发送一帧, 返回站点收到的应答 */
    public static String send(int port, String frame) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            // The timeout turns a missing reply into an exception after five seconds instead of a
            // hang.
            socket.setSoTimeout(5000);
            socket.getOutputStream().write(frame.getBytes(StandardCharsets.ISO_8859_1));
            InputStream in = socket.getInputStream();
            // Reads exactly five bytes, 'F' plus the four-digit serial; if the server closes
            // first, fewer bytes come back and the equality check fails.
            return new String(in.readNBytes(5), StandardCharsets.ISO_8859_1);
        }
    }

    @BeforeEach
    void clean() {
        // Rows left from earlier runs would break the exact counts below, so both tables are
        // cleared, limited to T9001.
        jdbc.update("DELETE FROM weather_station_record WHERE station_num = 'T9001'");
        jdbc.update("DELETE FROM weather_station_rain WHERE station_num = 'T9001'");
    }

    @Test
    void frameIsStoredAndAcknowledged() throws Exception {
        String rain = "21" + "0".repeat(58);
        assertEquals("F0007", send(port, frame("0007T9001", LocalDateTime.of(2026, 3, 5, 14, 0), rain, "0215023035101205", "032")));

        Map<String, Object> record = jdbc.queryForMap("SELECT num, DATE_FORMAT(record_time, '%Y-%m-%d %H:%i') AS t, rain_minute,"
                + " schedule_temp, min_temp, min_temp_time, ws2m, water_pressure FROM weather_station_record WHERE station_num = 'T9001'");
        assertEquals("0007", record.get("num"));
        assertEquals("2026-03-05 14:00", record.get("t"));
        assertEquals(rain, record.get("rain_minute"));
        // temps splits as 0215 | 0230 | 35 | 1012 | 05 into scheduled, max, max time, min and min
        // time, which is why min_temp is 1012 and min_temp_time is 5.
        assertEquals("0215", record.get("schedule_temp"));
        assertEquals("1012", record.get("min_temp"));
        assertEquals(5, record.get("min_temp_time"));
        assertEquals("032", record.get("ws2m"));
        assertEquals("0120", record.get("water_pressure"));
        // One rain row per minute digit gives 60 rows; the 14:01 row holds the second digit, 1.
        assertEquals(60, jdbc.queryForObject("SELECT COUNT(*) FROM weather_station_rain WHERE station_num = 'T9001'", Integer.class));
        assertEquals(1, jdbc.queryForObject("SELECT rain_minute FROM weather_station_rain WHERE station_num = 'T9001'"
                + " AND record_time = '2026-03-05 14:01:00'", Integer.class));
    }

    @Test
    void laterFrameReplacesMinuteRain() throws Exception {
        LocalDateTime time = LocalDateTime.of(2026, 3, 5, 15, 0);
        send(port, frame("0001T9001", time, "9".repeat(60), "0215023035101205", "032"));
        send(port, frame("0002T9001", time, "5" + "0".repeat(59), "0215023035101205", "032"));

        // Still 60 rows, and a sum of 5 rather than 540 (sixty 9s), so the second frame's minutes
        // replaced the first's instead of adding to them.
        assertEquals(60, jdbc.queryForObject("SELECT COUNT(*) FROM weather_station_rain WHERE station_num = 'T9001'", Integer.class));
        assertEquals(5, jdbc.queryForObject("SELECT SUM(rain_minute) FROM weather_station_rain WHERE station_num = 'T9001'", Integer.class));
    }

    @Test
    void shortFrameIsAcknowledgedButNotStored() throws Exception {
        // Ten characters are enough for the reply but far short of 176, so nothing may be stored.
        assertEquals("F0001", send(port, "F0001T9001"));

        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM weather_station_record WHERE station_num = 'T9001'", Integer.class));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM weather_station_rain WHERE station_num = 'T9001'", Integer.class));
    }
}
