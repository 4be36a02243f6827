package com.vallalor.oauth.utils;

import com.google.api.client.http.javanet.ConnectionFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProxySelector;
import java.net.URL;

/**
 * Connection factory whose connections go through the proxy the default {@link ProxySelector}
 * chooses for their URL, which the JDK consults for a connection opened without a proxy of its own.
 */
public class ProxyConnectionFactory implements ConnectionFactory {

    @Override
    public HttpURLConnection openConnection(URL url) throws IOException {
        // No Proxy argument is passed, so the JDK asks the default ProxySelector for each URL. The
        // cast assumes an http or https URL.
        return (HttpURLConnection) url.openConnection();
    }
}
