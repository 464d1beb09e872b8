/*
 * Holds one weather station reading as a serializable bean: identifiers, record and create times,
 * and rainfall, temperature, visibility, wind, pressure, humidity, dew point and water level
 * values. Apart from id, the measurements are stored as strings. Every field ending in Time other
 * than recordTime and createTime is an Integer, except maxWs3sTime, which is a String. Values
 * enter through the 36-argument constructor or the setters and leave through the getters, and none
 * of these validate or convert anything.
 */
package com.pellelor.dto;

import java.io.Serializable;

// 气象站数据
public class WeatherStationRecord implements Serializable {
    /**
     * Fixed explicitly so serialized records stay readable across compatible class changes;
     * changing it makes records serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 533376240750655889L;
    /**
     * Not a constructor parameter, so a record built with the full constructor has a null id until
     * setId is called.
     */
    private Integer id;
    private String num;
    private String stationNum;
    /**
     * 解析后数据保存时间
     */
    private String recordTime;
    /**
     * Also left out of the full constructor, so it stays null unless setCreateTime fills it; its
     * accessors sit after the constructors.
     */
    private String createTime;
    /**
     * 降雨量 单位0.2毫米
     */
    private String rainMinute;
    /**
     * 分钟 气温
     */
    private String scheduleTemp;
    /**
     * 气温最大值
     */
    private String maxTemp;
    /**
     * 气温最大值发生小时
     */
    private Integer maxTempTime;
    /**
     * 气温最小值
     */
    private String minTemp;
    /**
     * 气温最小值发生小时
     */
    private Integer minTempTime;
    /**
     * 小时能见度均值
     */
    private String hourVStr;
    /**
     * 3秒风速
     */
    private String ws3s;
    /**
     * 3秒风向
     */
    private String wd3s;
    /**
     * 2分钟平均风速
     */
    private String ws2m;
    /**
     * 2分钟平均风向
     */
    private String wd2m;
    /**
     * 10分钟平均风速
     */
    private String ws10m;
    /**
     * 10分钟平均风向
     */
    private String wd10m;
    /**
     * 小时3秒风速最大值
     */
    private String maxWs3s;
    /**
     * 小时3秒风向最大值风向
     */
    private String maxWd3s;
    /**
     * 小时3秒最大风速出现时间
     */
    private String maxWs3sTime;
    /**
     * 小时2分钟最大风速
     */
    private String maxWs2m;
    /**
     * 小时2分钟最大风向
     */
    private String maxWd2m;
    /**
     * 0x00-0x3B
     */
    private Integer maxWd2mTime;
    /**
     * 小时10分钟最大风速
     */
    private String maxWs10m;
    /**
     * 小时10分钟最大风向
     */
    private String maxWd10m;
    /**
     * 0x00-0x36
     */
    private Integer maxWs10mTime;
    /**
     * bit0-bit1：======00 2.5mm ======01 5.0mm ======10 10.0mm ======11 20.0mm bit2：======0 噪音采用A计权分贝 ======1 噪音采用C计权分贝 bit3-bit4：======00 无需校准 ======01 需要校准压力传感器 ======10 需要校准环温传感器 ======11 需要校准水压传感器 bit5：=======0 开箱检测关 =======1 开箱检测开 bit6：0 内部高精度晶振 bit7: 预留备用
     * 数据B（前4bit）：
     */
    private String dataB;
    /**
     * 气压值 范围0-65535 Pa（98304-163839）
     */
    private String schedulePressure;
    /**
     * 小时气压最大值 范围0-65535 Pa
     */
    private String maxPressure;
    /**
     * 小时气压最大值发生时间0x00-0x3C
     */
    private Integer maxPressureTime;
    /**
     * 小时气压最小值 范围0-65535 Pa
     */
    private String minPressure;
    /**
     * 小时气压最小值发生时间0x00-0x3C
     */
    private Integer minPressureTime;
    /**
     * 小时湿度均值 0%RH至100%RH
     */
    private String scheduleHumi;
    /**
     * 小时湿度最小值 0%RH至100%RH
     */
    private String minSchedule;
    /**
     * 小时湿度值最小值发生时间0x00-0x3C
     */
    private Integer minScheduleTime;
    /**
     * 分钟露点温度（不能准确测量）
     */
    private String dewTemp;
    /**
     * 水位值
     */
    private String waterPressure;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStationNum() {
        return stationNum;
    }

    public void setStationNum(String stationNum) {
        this.stationNum = stationNum;
    }
    public String getRecordTime() {
        return recordTime;
    }

    /**
     * Any string is kept, including null or one that is not a valid time; nothing is parsed here.
     */
    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getRainMinute() {
        return rainMinute;
    }

    public void setRainMinute(String rainMinute) {
        this.rainMinute = rainMinute;
    }

    public String getScheduleTemp() {
        return scheduleTemp;
    }

    public void setScheduleTemp(String scheduleTemp) {
        this.scheduleTemp = scheduleTemp;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(String maxTemp) {
        this.maxTemp = maxTemp;
    }

    /**
     * May return null, and assigning the result to an int unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getMaxTempTime() {
        return maxTempTime;
    }

    /**
     * Like every Integer setter here, it accepts null or any value, and no hour range is checked.
     */
    public void setMaxTempTime(Integer maxTempTime) {
        this.maxTempTime = maxTempTime;
    }

    public String getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(String minTemp) {
        this.minTemp = minTemp;
    }

    public Integer getMinTempTime() {
        return minTempTime;
    }

    public void setMinTempTime(Integer minTempTime) {
        this.minTempTime = minTempTime;
    }

    public String getHourVStr() {
        return hourVStr;
    }

    public void setHourVStr(String hourVStr) {
        this.hourVStr = hourVStr;
    }

    public String getWs3s() {
        return ws3s;
    }

    public void setWs3s(String ws3s) {
        this.ws3s = ws3s;
    }

    public String getWd3s() {
        return wd3s;
    }

    public void setWd3s(String wd3s) {
        this.wd3s = wd3s;
    }

    public String getWs2m() {
        return ws2m;
    }

    public void setWs2m(String ws2m) {
        this.ws2m = ws2m;
    }

    public String getWd2m() {
        return wd2m;
    }

    public void setWd2m(String wd2m) {
        this.wd2m = wd2m;
    }

    public String getWs10m() {
        return ws10m;
    }

    public void setWs10m(String ws10m) {
        this.ws10m = ws10m;
    }

    public String getWd10m() {
        return wd10m;
    }

    public void setWd10m(String wd10m) {
        this.wd10m = wd10m;
    }

    public String getMaxWs3s() {
        return maxWs3s;
    }

    public void setMaxWs3s(String maxWs3s) {
        this.maxWs3s = maxWs3s;
    }

    public String getMaxWd3s() {
        return maxWd3s;
    }

    public void setMaxWd3s(String maxWd3s) {
        this.maxWd3s = maxWd3s;
    }

    /**
     * Returns a String, unlike Integer occurrence times such as getMaxWd2mTime, so the two cannot
     * be compared or sorted the same way without parsing first.
     */
    public String getMaxWs3sTime() {
        return maxWs3sTime;
    }

    public void setMaxWs3sTime(String maxWs3sTime) {
        this.maxWs3sTime = maxWs3sTime;
    }

    public String getMaxWs2m() {
        return maxWs2m;
    }

    public void setMaxWs2m(String maxWs2m) {
        this.maxWs2m = maxWs2m;
    }

    public String getMaxWd2m() {
        return maxWd2m;
    }

    public void setMaxWd2m(String maxWd2m) {
        this.maxWd2m = maxWd2m;
    }

    public Integer getMaxWd2mTime() {
        return maxWd2mTime;
    }

    /**
     * The documented range 0x00-0x3B is 0 to 59 in decimal; a value outside it is stored
     * unchanged.
     */
    public void setMaxWd2mTime(Integer maxWd2mTime) {
        this.maxWd2mTime = maxWd2mTime;
    }

    public String getMaxWs10m() {
        return maxWs10m;
    }

    public void setMaxWs10m(String maxWs10m) {
        this.maxWs10m = maxWs10m;
    }

    public String getMaxWd10m() {
        return maxWd10m;
    }

    public void setMaxWd10m(String maxWd10m) {
        this.maxWd10m = maxWd10m;
    }

    public Integer getMaxWs10mTime() {
        return maxWs10mTime;
    }

    /**
     * Its documented range 0x00-0x36 is 0 to 54, narrower than the 0 to 59 of maxWd2mTime; nothing
     * here enforces either bound.
     */
    public void setMaxWs10mTime(Integer maxWs10mTime) {
        this.maxWs10mTime = maxWs10mTime;
    }

    public String getDataB() {
        return dataB;
    }

    /**
     * The value is stored as given, with no bit decoding. Under the layout documented on the
     * field, a flag byte 0x25 (binary 00100101) would read as follows: bits 0-1 = 01 for 5.0mm,
     * bit 2 = 1 for C-weighted noise, bits 3-4 = 00 for no calibration, and bit 5 = 1 for open-box
     * detection on.
     */
    public void setDataB(String dataB) {
        this.dataB = dataB;
    }

    public String getSchedulePressure() {
        return schedulePressure;
    }

    /**
     * The field's two ranges differ by a fixed 98304: 0 + 98304 = 98304 and 65535 + 98304 =
     * 163839, so the bracketed range reads as the raw value plus 98304 Pa. This setter stores the
     * string unchanged and adds no offset.
     */
    public void setSchedulePressure(String schedulePressure) {
        this.schedulePressure = schedulePressure;
    }

    public String getMaxPressure() {
        return maxPressure;
    }

    public void setMaxPressure(String maxPressure) {
        this.maxPressure = maxPressure;
    }

    public Integer getMaxPressureTime() {
        return maxPressureTime;
    }

    /**
     * The field's 0x00-0x3C is 0 to 60, one wider than the 0 to 59 of maxWd2mTime, and the value
     * is stored without a check.
     */
    public void setMaxPressureTime(Integer maxPressureTime) {
        this.maxPressureTime = maxPressureTime;
    }

    public String getMinPressure() {
        return minPressure;
    }

    public void setMinPressure(String minPressure) {
        this.minPressure = minPressure;
    }

    public Integer getMinPressureTime() {
        return minPressureTime;
    }

    public void setMinPressureTime(Integer minPressureTime) {
        this.minPressureTime = minPressureTime;
    }

    public String getScheduleHumi() {
        return scheduleHumi;
    }

    /**
     * Humidity is kept as a string, so the documented 0 to 100 %RH range is not checked.
     */
    public void setScheduleHumi(String scheduleHumi) {
        this.scheduleHumi = scheduleHumi;
    }

    public String getMinSchedule() {
        return minSchedule;
    }

    public void setMinSchedule(String minSchedule) {
        this.minSchedule = minSchedule;
    }

    public Integer getMinScheduleTime() {
        return minScheduleTime;
    }

    public void setMinScheduleTime(Integer minScheduleTime) {
        this.minScheduleTime = minScheduleTime;
    }

    public String getDewTemp() {
        return dewTemp;
    }

    public void setDewTemp(String dewTemp) {
        this.dewTemp = dewTemp;
    }

    public String getWaterPressure() {
        return waterPressure;
    }

    public void setWaterPressure(String waterPressure) {
        this.waterPressure = waterPressure;
    }

    /**
     * Takes every field except id and createTime, in declaration order with those two skipped.
     * Most of the 36 adjacent parameters share the type String, so swapping two of them, such as
     * ws3s and wd3s, still compiles and silently stores each value in the other's field.
     */
    public WeatherStationRecord(String num, String stationNum, String recordTime, String rainMinute,
                                String scheduleTemp, String maxTemp, Integer maxTempTime, String minTemp,
                                Integer minTempTime, String hourVStr, String ws3s, String wd3s, String ws2m,
                                String wd2m, String ws10m, String wd10m, String maxWs3s, String maxWd3s,
                                String maxWs3sTime, String maxWs2m, String maxWd2m, Integer maxWd2mTime, String maxWs10m,
                                String maxWd10m, Integer maxWs10mTime, String dataB, String schedulePressure, String maxPressure,
                                Integer maxPressureTime, String minPressure, Integer minPressureTime, String scheduleHumi,
                                String minSchedule, Integer minScheduleTime, String dewTemp, String waterPressure) {
        this.num = num;
        this.stationNum = stationNum;
        this.recordTime = recordTime;
        this.rainMinute = rainMinute;
        this.scheduleTemp = scheduleTemp;
        this.maxTemp = maxTemp;
        this.maxTempTime = maxTempTime;
        this.minTemp = minTemp;
        this.minTempTime = minTempTime;
        this.hourVStr = hourVStr;
        this.ws3s = ws3s;
        this.wd3s = wd3s;
        this.ws2m = ws2m;
        this.wd2m = wd2m;
        this.ws10m = ws10m;
        this.wd10m = wd10m;
        this.maxWs3s = maxWs3s;
        this.maxWd3s = maxWd3s;
        this.maxWs3sTime = maxWs3sTime;
        this.maxWs2m = maxWs2m;
        this.maxWd2m = maxWd2m;
        this.maxWd2mTime = maxWd2mTime;
        this.maxWs10m = maxWs10m;
        this.maxWd10m = maxWd10m;
        this.maxWs10mTime = maxWs10mTime;
        this.dataB = dataB;
        this.schedulePressure = schedulePressure;
        this.maxPressure = maxPressure;
        this.maxPressureTime = maxPressureTime;
        this.minPressure = minPressure;
        this.minPressureTime = minPressureTime;
        this.scheduleHumi = scheduleHumi;
        this.minSchedule = minSchedule;
        this.minScheduleTime = minScheduleTime;
        this.dewTemp = dewTemp;
        this.waterPressure = waterPressure;
    }

    /**
     * Leaves every field null. It is needed because declaring the full constructor removes Java's
     * implicit no-argument one, and without it, code that creates an empty record and fills it
     * through setters would not compile.
     */
    public WeatherStationRecord() {
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The only way createTime gets a value, since the full constructor has no createTime
     * parameter; any string, including null, is kept.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
