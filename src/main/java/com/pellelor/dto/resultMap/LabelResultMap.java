/*
 * Carries one station's rain for one minute, fixed at construction since there are no setters;
 * recordTime stays a string, and rainMinute, being an Integer, may be null.
 */
package com.pellelor.dto.resultMap;

// 站点一分钟的雨量
public class LabelResultMap {
    private String stationNum;
    private String recordTime;
    private Integer rainMinute;

    public LabelResultMap(String stationNum, String recordTime, Integer rainMinute) {
        this.stationNum = stationNum;
        this.recordTime = recordTime;
        this.rainMinute = rainMinute;
    }

    public String getStationNum() {
        return stationNum;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public Integer getRainMinute() {
        return rainMinute;
    }
}
