/*
 * Handles each decoded Protocol message by logging its header and data as text and passing the
 * message to WeatherStationService.saveWeatherStationData. It then writes back a new Protocol that
 * has the same header and carries the service's result as data, for outbound encoding.
 */
package com.pellelor.component.handler;

import com.pellelor.component.codec.Protocol;
import com.pellelor.service.WeatherStationService;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProtocolHandler extends SimpleChannelInboundHandler<Protocol> {

    private  static  Logger loger= LoggerFactory.getLogger(ProtocolHandler.class);

    private final WeatherStationService stationService;

    public ProtocolHandler(WeatherStationService stationService) {
        this.stationService = stationService;
    }

    // 每接收一条信息就调用一次
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Protocol msg) throws Exception {
        byte[] header = msg.getHeader();
        String data=new String( msg.getData());
        loger.error("获取数据header"+new String(header));
        loger.error("获取数据"+data);
        // When ProtocolCodec encodes this reply, it starts with the request's header bytes and is
        // followed by the service's result.
        ctx.writeAndFlush(new Protocol(header, stationService.saveWeatherStationData(msg)));

    }

}
