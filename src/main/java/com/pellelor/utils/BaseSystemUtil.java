/*
 * Parses text to an Integer, returning 0 instead of throwing for null, non-numeric or out-of-range
 * input.
 */
package com.pellelor.utils;

public class BaseSystemUtil {
    // 一个字符的数值, 不是数字时为0
    public static Integer tranNumer(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
