/*
 * Converts between raw bytes and Protocol messages in a Netty pipeline. Encoding writes the
 * message's header bytes and then its data bytes to the outbound buffer, then logs the buffer.
 * Decoding takes every readable byte as one message and logs it as UTF-8 text.
 */
package com.pellelor.component.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageCodec;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProtocolCodec extends ByteToMessageCodec<Protocol> {
    private static final Logger log = LoggerFactory.getLogger(ProtocolCodec.class);
    @Override
    protected void encode(ChannelHandlerContext channelHandlerContext, Protocol protocol, ByteBuf byteBuf) throws Exception {
        byteBuf.writeBytes(protocol.getHeader());
        byteBuf.writeBytes(protocol.getData());
        log.error(byteBuf.toString());
    }

    @Override
    protected void decode(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf, List<Object> list) throws Exception {
        if(byteBuf.readableBytes()<1){
            return;
        }


        byte[] data=new byte[byteBuf.readableBytes()];
        byteBuf.readBytes(data);
        String  s= new String(data,StandardCharsets.UTF_8);
        // The header is only the first byte, while data keeps the whole array, so data[0] repeats
        // the header byte.
        list.add(new Protocol(Arrays.copyOf(data, 1), data));
        log.error("decode:"+s);

    }
}
