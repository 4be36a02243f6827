package com.vallalor.oauth;

import com.vallalor.oauth.grpc.OAuthV1GrpcAdapter;

import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Starts the OAuth service: the Spring context of com.vallalor.oauth, and the gRPC adapter served
 * on localhost at the port given as the only argument, until the process is stopped.
 */
public class OAuthServiceMain {
    private static final Logger LOGGER = LoggerFactory.getLogger(OAuthServiceMain.class);

    public static void main(String[] args) throws IOException, InterruptedException {
        // args[0] must be an integer port; a missing or non-numeric argument throws before
        // anything starts. awaitTermination then blocks while the server runs.
        start(Integer.parseInt(args[0])).awaitTermination();
    }

    /**
     * Serves the adapter on localhost at the port (0 for any free one) and returns the server.
     */
    public static Server start(int port) throws IOException {
        // Scans the package for Spring components, so the adapter and service beans exist before
        // the server is built.
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.vallalor.oauth");
        // Binding to localhost accepts only local connections. With port 0, server.getPort() below
        // reports the port actually bound.
        Server server = NettyServerBuilder.forAddress(new InetSocketAddress("localhost", port))
                .addService(context.getBean(OAuthV1GrpcAdapter.class))
                .build()
                .start();
        LOGGER.info("OAuth service listening on localhost:" + server.getPort());
        return server;
    }
}
