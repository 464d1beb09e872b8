/*
 * Serves weather station readings under /weather by delegating to WeatherStationService. GET /data
 * takes the station number from the imei parameter, defaulting to T0001, and passes it to the
 * service with the current local time; the service's JSONObject is returned as is. GET /dataList
 * needs imei, beginTime and endTime, and wraps the service's JSONArray under the key list.
 */
package com.pellelor.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pellelor.service.WeatherStationService;

import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/weather")
public class WeatherStationController {


    @Autowired
    private WeatherStationService stationService;

    /**
     * @description 查询设备最新的数据
     */
    @GetMapping("/data")
    public Object queryStationData(@RequestParam(value = "imei",required = false,defaultValue = "T0001") String stationNum) {


            //获取当前时间
            LocalDateTime localDateTime = LocalDateTime.now();
            JSONObject json = stationService.queryStationData(stationNum,localDateTime);

          return json;
    }

    /**
     * @description 查询设备数据列表
     */
    @GetMapping("/dataList")
    public Object queryStationDataList(@RequestParam("imei") String imei,
                                        @RequestParam("beginTime") Long beginTime,
                                        @RequestParam("endTime") Long endTime) {

        // beginTime and endTime are required Longs, so Spring rejects a request that omits one or
        // sends non-numeric text before this method runs.
        JSONArray arr = stationService.queryStationDataList(imei,beginTime,endTime);
        JSONObject json = new JSONObject();
        json.put("list",arr);
        return json;
    }


}
