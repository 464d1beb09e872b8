/*
 * Turns encoded readings into display values: a sign-prefixed string of tenths becomes a signed
 * decimal string, a timestamp gets its seconds replaced, and an integer of tenths becomes a
 * double.
 */
package com.pellelor.utils;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class MathUtils {
    public static String calTemp(String temp){
        String firstDT = "";
        if (temp != null){
            // Any leading character other than "0" marks a negative value; for example "1123"
            // gives "-12.3" and "0123" gives "12.3".
            firstDT = temp.split("")[0];
            if (firstDT.equals("0")){  //判断正负
                firstDT = "";
            } else {
                firstDT = "-";
            }
            BigDecimal dewTempD = new BigDecimal(temp.substring(1));  //去除最前面1位符号位
            Double dewTempL = dewTempD.divide(BigDecimal.TEN).doubleValue();  //转化为double
            firstDT += dewTempL.toString();   //正负号 + 0.0
        }
        return firstDT;
    }

    public static String calTime(String time,Integer second){
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime localDateTime = LocalDateTime.parse(time, formatter);
        // The time must match the pattern exactly, and the second must be 0 to 59, or an exception
        // is thrown.
        localDateTime = localDateTime.withSecond(second);
        //按同一格式输出，秒为0时也保留
        return localDateTime.format(formatter);

    }

    /**
     * Null yields 0.0; 12 yields 1.2.
     */
    public static Double calRain(Integer rainStr) {
        Double rain = 0.0;
        if(rainStr != null){
            BigDecimal rainDecimal = new BigDecimal( rainStr.toString());
            rain = rainDecimal.divide(BigDecimal.TEN).doubleValue();
        }
        return rain;
    }

    public static void main( String[] args) {
        System.out.println(calRain(12));
    }



}
