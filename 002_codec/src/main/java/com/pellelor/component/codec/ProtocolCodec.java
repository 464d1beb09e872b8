package com.pellelor.component.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageCodec;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProtocolCodec extends ByteToMessageCodec<Protocol> {

	private static final Logger log = LoggerFactory.getLogger(ProtocolCodec.class);

    @Override
	protected void encode(ChannelHandlerContext channelHandlerContext, Protocol protocol, ByteBuf byteBuf) throws Exception {
		log.error(byteBuf.toString());
	}

	@Override
	protected void decode(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf, List<Object> list) throws Exception {
		log.error(byteBuf.toString());
	}
}
