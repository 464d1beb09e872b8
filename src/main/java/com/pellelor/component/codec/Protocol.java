/*
 * Holds one received frame and stores the arrays it is given, not copies, so later changes to
 * those arrays show through the getters.
 */
package com.pellelor.component.codec;

// 一条收到的数据帧: header 为帧类型, data 为整帧
public class Protocol {
    private byte[] header;
    private byte[] data;

    public Protocol(byte[] header, byte[] data) {
        this.header = header;
        this.data = data;
    }

    public byte[] getHeader() {
        return header;
    }

    public byte[] getData() {
        return data;
    }
}
