/*
 * Contract for saving a decoded station message and returning reply bytes, and for reading a
 * station's latest or day-ranged readings as JSON.
 */
package com.pellelor.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pellelor.component.codec.Protocol;

import java.time.LocalDateTime;

public interface WeatherStationService {

    byte[] saveWeatherStationData(Protocol msg);

    JSONObject queryStationData(String stationNum, LocalDateTime endTime);

    JSONArray queryStationDataList(String stationNum, Long beginTime, Long endTime);
}
