/*
 * Decodes bytes as ISO-8859-1, so each byte becomes exactly one char and the length is kept.
 */
package com.pellelor.utils;

import java.nio.charset.StandardCharsets;

public class GeneralUtils {
    // 每个字节一个字符
    public static String toStr(byte[] data) {
        return new String(data, StandardCharsets.ISO_8859_1);
    }
}
