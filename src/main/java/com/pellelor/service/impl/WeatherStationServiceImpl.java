/*
 * Decodes fixed-width weather station messages into a stored record plus sixty per-minute rain
 * rows, and builds JSON summaries from stored records. saveWeatherStationData slices the decoded
 * payload by character position, inserts the record, then hands the 60-character rain block to
 * saveWeatherStationRain, which writes one row per minute through insertOrUpdateRainBatch.
 * queryStationData and queryStationDataList read back through the same mapper: the latest or a
 * day-ranged set of records, the day's max and min temperature records, and rain sums over
 * hour-aligned windows, formatted with MathUtils. All database access goes through the single
 * injected mapper, and the class keeps no other state.
 */
package com.pellelor.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pellelor.component.codec.Protocol;
import com.pellelor.dto.WeatherStationRecord;
import com.pellelor.dto.resultMap.LabelResultMap;
import com.pellelor.mapper.WeatherStationRecordMapper;
import com.pellelor.service.WeatherStationService;
import com.pellelor.utils.BaseSystemUtil;
import com.pellelor.utils.GeneralUtils;
import com.pellelor.utils.MathUtils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WeatherStationServiceImpl implements WeatherStationService {
    private static final Logger log = LoggerFactory.getLogger(WeatherStationServiceImpl.class);

    @Autowired
    private WeatherStationRecordMapper weatherStationRecordMapper;

    /**
     * Any exception while parsing or saving, such as a payload shorter than 176 characters or a
     * non-digit time field, is caught and logged, so the caller still gets the serial bytes back.
     */
    @Override
    public byte[] saveWeatherStationData(Protocol msg) {
        byte[] dataByte = msg.getData();
        String data = GeneralUtils.toStr(dataByte);
        // 解析数据
        // 46H 0000 3853750270203061015224080070306672567015900070009200750072
        // 析出数据　数采仪器序列号 站点编码 日期时间 一分钟雨量(60个) 定时温度 最高温度 最高温度时间 最低温度 最低温度时间 小时风数据平均风速 3秒平均风速
        // 3秒平均风向 2分钟平均风速 2分钟平均风向 10分钟平均风速 10分钟平均风向 3秒极大风速 3秒极大风向 3秒极大风向时间 2分钟极大风速 2分钟极大风向 2分钟极大风速时间
        // 10极大风速 十分钟极大风向 十分钟极大风速时间 气压数据 定时气压值 气压极大值 气压极大值时间 气压极小值 气压极小值时间 定时湿度 最小值湿度 最小值时间
        // 露点温度 水汽压力
        try {
            // Offsets are fixed: character 0 is skipped, then each field follows the previous one
            // with no separator, ending at 176, so changing one field's width shifts every later
            // slice.
            String seriNoStr = data.substring(1, 5);
            String stationNo = data.substring(5, 10);
            String dateTimeStr = data.substring(10, 22);
            String rainMinuteStr = data.substring(22, 82);
            String scheduleTempStr = data.substring(82, 86);
            String maxTempStr = data.substring(86, 90);
            String maxTempTimeStr = data.substring(90, 92);
            String minTempStr = data.substring(92, 96);
            String minTempTimeStr = data.substring(96, 98);
            String hourVStr = data.substring(98, 101);
            String wS3SStr = data.substring(101, 104);
            String wD3SStr = data.substring(104, 107);
            String wS2MStr = data.substring(107, 110);
            String wD2MStr = data.substring(110, 113);
            String wS10MStr = data.substring(113, 116);
            String wD10MStr = data.substring(116, 119);
            String maxWS3SStr = data.substring(119, 122);
            String maxWD3SStr = data.substring(122, 125);
            String maxWS3STimeStr = data.substring(125, 127);
            String maxWS2MStr = data.substring(127, 130);
            String maxWD2MStr = data.substring(130, 133);
            String maxWD2MTimeStr = data.substring(133, 135);
            String maxWS10MStr = data.substring(135, 138);
            String maxWD10MStr = data.substring(138, 141);
            String maxWS10MTimeStr = data.substring(141, 143);
            String dataBStr = data.substring(143, 144);
            String schedulePressureStr = data.substring(144, 148);
            String maxPressureStr = data.substring(148, 152);
            String maxPressureTimeStr = data.substring(152, 154);
            String minPressureStr = data.substring(154, 158);
            String minPressureTimeStr = data.substring(158, 160);
            String scheduleHumiStr = data.substring(160, 163);
            String minScheduleStr = data.substring(163, 166);
            String minScheduleTimeStr = data.substring(166, 168);
            String dewTempStr = data.substring(168, 172);
            String waterPressureStr = data.substring(172, 176);

            // The 12-digit stamp has minute precision, and toString gives ISO form such as
            // ...T14:03, which is the string stored as the record time.
            LocalDateTime recordTime = LocalDateTime.parse(dateTimeStr, DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
            // The two-character time fields are converted with Integer.parseInt, so a non-digit
            // there throws before the insert; maxWS3STimeStr and all value fields stay raw
            // strings.
            WeatherStationRecord record = new WeatherStationRecord(seriNoStr, stationNo, recordTime.toString(), rainMinuteStr,
                    scheduleTempStr, maxTempStr, Integer.parseInt(maxTempTimeStr), minTempStr, Integer.parseInt(minTempTimeStr),
                    hourVStr, wS3SStr, wD3SStr, wS2MStr, wD2MStr, wS10MStr, wD10MStr, maxWS3SStr, maxWD3SStr, maxWS3STimeStr,
                    maxWS2MStr, maxWD2MStr, Integer.parseInt(maxWD2MTimeStr), maxWS10MStr, maxWD10MStr, Integer.parseInt(maxWS10MTimeStr),
                    dataBStr, schedulePressureStr, maxPressureStr, Integer.parseInt(maxPressureTimeStr), minPressureStr, Integer.parseInt(minPressureTimeStr),
                    scheduleHumiStr, minScheduleStr, Integer.parseInt(minScheduleTimeStr), dewTempStr, waterPressureStr
            );
            // The record is inserted before the rain rows, so if the rain save throws, the record
            // stays written and the exception is only logged.
            weatherStationRecordMapper.insert(record);
            //保存雨量
            saveWeatherStationRain(stationNo, recordTime, rainMinuteStr);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("保存的气象数据报错了： {}", data);
        }
        // Runs outside the try, so it executes whether or not parsing succeeded; it takes the same
        // index range 1 to 4 as seriNoStr, but from the raw bytes.
        byte[] seriNoByte = Arrays.copyOfRange(dataByte, 1, 5);
        return seriNoByte;
    }

    /**
     * Turns the 60-character rain block into one row per minute of the record's hour: with a
     * record at 14:03, character 0 becomes 14:00 and character 59 becomes 14:59, so the record's
     * own minute is discarded.
     */
    void saveWeatherStationRain(String stationNo, LocalDateTime recordTime, String rainHour) {
        List<LabelResultMap> list = new ArrayList<>();
        // split("") yields one string per character, so each minute's rain is a single character
        // passed to tranNumer; the caller always supplies exactly 60, which keeps withMinute(i)
        // within 0 to 59.
        String[] rainHourArray = rainHour.split("");
        for (int i = 0; i < rainHourArray.length; i++) {
            Integer rainMinute = BaseSystemUtil.tranNumer(rainHourArray[i]);
            recordTime = recordTime.withMinute(i);
            LabelResultMap label = new LabelResultMap(stationNo, recordTime.toString(), rainMinute);
            list.add(label);
        }
        weatherStationRecordMapper.insertOrUpdateRainBatch(list);
    }

    /**
     * Returns an empty object when the station has no recent record; otherwise values come from
     * the latest record, except max/min temperature, taken from today's records by the system
     * default zone, and rain, summed up to endTime.
     */
    @Override
    public JSONObject queryStationData(String stationNum, LocalDateTime endTime) {
        JSONObject json = new JSONObject();
        WeatherStationRecord record = weatherStationRecordMapper.queryRecentData(stationNum);
        if (record == null) return json;
        String scheduleTemp = MathUtils.calTemp(record.getScheduleTemp());
        json.put("scheduleTemp", scheduleTemp);

        // Humidity is a 3-character string with a decimal point inserted after its first
        // character, so "650" becomes "6.50".
        StringBuffer scheHumiD = new StringBuffer(record.getScheduleHumi());
        String scheduleHumiL = scheHumiD.insert(1, ".").toString();
        json.put("scheduleHumi", scheduleHumiL);

        String localDate = LocalDate.now().toString();
        WeatherStationRecord maxRecord = weatherStationRecordMapper.queryTodayMaxTemp(stationNum, localDate);
        String maxTemp = "";
        String maxTempTime = "";
        // When no record exists for the date, maxRecord is null and the NPE is caught here,
        // leaving both values as empty strings.
        try {
            maxTemp = MathUtils.calTemp(maxRecord.getMaxTemp());
            maxTempTime = MathUtils.calTime(maxRecord.getRecordTime(), maxRecord.getMaxTempTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        json.put("maxTemp", maxTemp);
        json.put("maxTempTime", maxTempTime);

        WeatherStationRecord minRecord = weatherStationRecordMapper.queryTodayMinTemp(stationNum, localDate);
        String minTemp = "";
        String minTempTime = "";
        try {
            minTemp = MathUtils.calTemp(minRecord.getMinTemp());
            minTempTime = MathUtils.calTime(minRecord.getRecordTime(), minRecord.getMinTempTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        json.put("minTemp", minTemp);
        json.put("minTempTime", minTempTime);

        // Wind speed is stored in tenths: "035" parses to 35 and divides to 3.5; dividing by ten
        // always terminates, so no rounding mode is needed.
        BigDecimal ws2mB = new BigDecimal(record.getWs2m());
        Double ws2m = ws2mB.divide(BigDecimal.TEN).doubleValue();
        json.put("ws2m", ws2m);
        json.put("wd2m", record.getWd2m());

        String dewTemp = MathUtils.calTemp(record.getDewTemp());
        json.put("dewTemp", dewTemp);
        json.put("recordTime", record.getRecordTime());

        // Every window ends at endTime and starts at a top of hour: with endTime 14:25, rain1h
        // covers 14:00 to 14:25, rain3h 12:00 to 14:25, and rain24h 15:00 of the previous day to
        // 14:25, so the partial current hour counts as one of the N hours.
        LocalDateTime startTime = endTime.withMinute(0).withSecond(0).withNano(0);
        Integer rain1h = 0;
        Integer rain3h = 0;
        Integer rain6h = 0;
        Integer rain12h = 0;
        Integer rain24h = 0;
        // Bounds are sent as LocalDateTime.toString ISO strings containing a T, unlike the
        // space-separated bounds built in queryStationDataList.
        rain1h = weatherStationRecordMapper.queryRainSumByHourPeriod(stationNum, startTime.toString(), endTime.toString());
        rain3h = weatherStationRecordMapper.queryRainSumByHourPeriod(stationNum, startTime.minusHours(2).toString(), endTime.toString());
        rain6h = weatherStationRecordMapper.queryRainSumByHourPeriod(stationNum, startTime.minusHours(5).toString(), endTime.toString());
        rain12h = weatherStationRecordMapper.queryRainSumByHourPeriod(stationNum, startTime.minusHours(11).toString(), endTime.toString());
        rain24h = weatherStationRecordMapper.queryRainSumByHourPeriod(stationNum, startTime.minusHours(23).toString(), endTime.toString());

        json.put("rain1h", MathUtils.calRain(rain1h));
        json.put("rain3h", MathUtils.calRain(rain3h));
        json.put("rain6h", MathUtils.calRain(rain6h));
        json.put("rain12h", MathUtils.calRain(rain12h));
        json.put("rain24h", MathUtils.calRain(rain24h));

        return json;
    }

    /**
     * Prints a parsed minute-precision stamp and 4000 divided by ten, which gives 400.0, the same
     * conversions used above; nothing in this class calls it.
     */
    public static void main(String[] args) {
        LocalDateTime recordTime = LocalDateTime.parse("202104011403", DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
        System.out.println("date:" + recordTime);

        BigDecimal bigDecimal = new BigDecimal("4000");
        Double max = bigDecimal.divide(BigDecimal.TEN).doubleValue();
        System.out.println(max);
    }

    /**
     * beginTime and endTime are Unix seconds; each is turned into a calendar date at UTC+8 and
     * widened to whole days, from 00:00:00 of the first to 23:59:59 of the last.
     */
    @Override
    public JSONArray queryStationDataList(String stationNum, Long beginTime, Long endTime) {
        JSONArray arr = new JSONArray();
        // Multiplying by 1000L gives the milliseconds Date expects; a null Long would throw on
        // unboxing.
        String begin = (new Date(beginTime * 1000L).toInstant().atOffset(ZoneOffset.of("+8")).toLocalDate().toString());
        begin += " 00:00:00";
        String end = (new Date(endTime * 1000L).toInstant().atOffset(ZoneOffset.of("+8")).toLocalDate().toString());
        end += " 23:59:59";

        List<WeatherStationRecord> list = weatherStationRecordMapper.queryStationDataList(stationNum, begin, end);
        // No matching rows yields an empty array rather than null.
        if (list == null || list.size() == 0) return arr;
        for (WeatherStationRecord record : list) {
            JSONObject json = new JSONObject();
            String scheduleTemp = MathUtils.calTemp(record.getScheduleTemp());
            json.put("scheduleTemp", scheduleTemp);

            StringBuffer scheHumiD = new StringBuffer(record.getScheduleHumi());
            String scheduleHumiL = scheHumiD.insert(1, ".").toString();
            json.put("scheduleHumi", scheduleHumiL);

            // The first ten characters of createTime serve as the day for the max/min lookup, so
            // each record runs its own two temperature queries plus one rain query, even when many
            // records share a day.
            String localDate = record.getCreateTime().substring(0, 10);
            WeatherStationRecord maxRecord = weatherStationRecordMapper.queryTodayMaxTemp(stationNum, localDate);
            String maxTemp = "";
            String maxTempTime = "";
            try {
                maxTemp = MathUtils.calTemp(maxRecord.getMaxTemp());
                maxTempTime = MathUtils.calTime(maxRecord.getRecordTime(), maxRecord.getMaxTempTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            json.put("maxTemp", maxTemp);
            json.put("maxTempTime", maxTempTime);

            WeatherStationRecord minRecord = weatherStationRecordMapper.queryTodayMinTemp(stationNum, localDate);
            String minTemp = "";
            String minTempTime = "";
            try {
                minTemp = MathUtils.calTemp(minRecord.getMinTemp());
                minTempTime = MathUtils.calTime(minRecord.getRecordTime(), minRecord.getMinTempTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            json.put("minTemp", minTemp);
            json.put("minTempTime", minTempTime);

            BigDecimal ws2mB = new BigDecimal(record.getWs2m());
            Double ws2m = ws2mB.divide(BigDecimal.TEN).doubleValue();
            json.put("ws2m", ws2m);
            json.put("wd2m", record.getWd2m());

            String dewTemp = MathUtils.calTemp(record.getDewTemp());
            json.put("dewTemp", dewTemp);
            // Here recordTime carries createTime, not the record's own recordTime as in
            // queryStationData.
            json.put("recordTime", record.getCreateTime());

            // The hour window is built by appending minutes and seconds to createTime, so rain is
            // reported only for that single hour, and the range is well formed only when
            // createTime ends at its hour field.
            Integer rain1h = weatherStationRecordMapper.queryRainSumByHourPeriod(stationNum, record.getCreateTime() + ":00:00", record.getCreateTime() + ":59:59");
            json.put("rain1h", MathUtils.calRain(rain1h));
            arr.add(json);
        }
        return arr;
    }
}
