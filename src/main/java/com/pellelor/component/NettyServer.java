/*
 * Runs a TCP server on netty.port inside the Spring context, bound once injection is done and shut
 * down when the bean is destroyed. Each accepted connection gets its own pipeline: a ProtocolCodec
 * followed by a ProtocolHandler that is handed the shared WeatherStationService.
 */
package com.pellelor.component;

import com.pellelor.component.codec.ProtocolCodec;
import com.pellelor.component.handler.ProtocolHandler;
import com.pellelor.service.WeatherStationService;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

// 接收气象站数据的 TCP 服务
@Component
public class NettyServer {
    private static final Logger log = LoggerFactory.getLogger(NettyServer.class);

    @Value("${netty.port}")
    private int port;

    @Autowired
    private WeatherStationService stationService;

    /**
     * One boss thread accepts connections, and the worker group, sized by Netty's default, serves
     * the accepted channels.
     */
    private final EventLoopGroup bossGroup = new NioEventLoopGroup(1);
    private final EventLoopGroup workerGroup = new NioEventLoopGroup();

    @PostConstruct
    public void start() throws InterruptedException {
        // sync() waits for the bind, so a port already in use throws here and aborts Spring
        // startup rather than failing later.
        new ServerBootstrap().group(bossGroup, workerGroup)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // New codec and handler instances are made for each connection; only the
                        // station service is shared between them.
                        ch.pipeline().addLast(new ProtocolCodec(), new ProtocolHandler(stationService));
                    }
                })
                .bind(port).sync();
        log.info("netty 服务启动, 端口: {}", port);
    }

    @PreDestroy
    public void stop() {
        // Both calls return at once without waiting for the groups to finish terminating.
        bossGroup.shutdownGracefully();
        workerGroup.shutdownGracefully();
    }
}
