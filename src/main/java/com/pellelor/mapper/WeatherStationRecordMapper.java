package com.pellelor.mapper;

import com.pellelor.dto.WeatherStationRecord;
import com.pellelor.dto.resultMap.LabelResultMap;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 气象监测数据(WeatherStationRecord)表数据库访问层
 */
public interface WeatherStationRecordMapper {

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    WeatherStationRecord queryById(Integer id);

    /**
     * 查询指定行数据
     *
     * @param offset 查询起始位置
     * @param limit 查询条数
     * @return 对象列表
     */
    List<WeatherStationRecord> queryAllByLimit(@Param("offset") int offset, @Param("limit") int limit);

    /**
     * 通过实体作为筛选条件查询
     *
     * @param weatherStationRecord 实例对象
     * @return 对象列表
     */
    List<WeatherStationRecord> queryAll(WeatherStationRecord weatherStationRecord);

    /**
     * 新增数据
     *
     * @param weatherStationRecord 实例对象
     * @return 影响行数
     */
    int insert(WeatherStationRecord weatherStationRecord);

    /**
     * 批量新增数据
     *
     * @param entities List<WeatherStationRecord> 实例对象列表
     * @return 影响行数
     */
    int insertBatch(@Param("entities") List<WeatherStationRecord> entities);


    /**
     * 修改数据
     *
     * @param weatherStationRecord 实例对象
     * @return 影响行数
     */
    int update(WeatherStationRecord weatherStationRecord);

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return 影响行数
     */
    int deleteById(Integer id);

    WeatherStationRecord queryRecentData(@Param("stationNum") String stationNum);

    /**
     * Takes LabelResultMap rows, not WeatherStationRecord, and reports no affected-row count.
     */
    void insertOrUpdateRainBatch(@Param("entities") List<LabelResultMap> rainBatch);

    Integer queryRainSumByHourPeriod(@Param("stationNum") String stationNum, @Param("beginTime") String beginTime, @Param("endTime") String endTime);

    /**
     * Returns one record, so the query must yield at most one row; MyBatis rejects more.
     */
    WeatherStationRecord queryTodayMaxTemp(@Param("stationNum") String stationNum, @Param("localDate") String localDate);

    WeatherStationRecord queryTodayMinTemp(@Param("stationNum") String stationNum, @Param("localDate") String localDate);

    /**
     * Bounds are plain strings, so their format must match what the mapped SQL compares against.
     */
    List<WeatherStationRecord> queryStationDataList(@Param("stationNum") String stationNum, @Param("begin") String begin, @Param("end") String end);
}
