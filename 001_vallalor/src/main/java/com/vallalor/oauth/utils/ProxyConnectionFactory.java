package com.vallalor.oauth.utils;

import com.google.api.client.http.javanet.ConnectionFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

/**
 * Connection factory that opens each connection through the proxy the default
 * {@link ProxySelector} chooses for its URL.
 */
public class ProxyConnectionFactory implements ConnectionFactory {

    @Override
    public HttpURLConnection openConnection(URL url) throws IOException {
        Proxy proxy = Proxy.NO_PROXY;
        try {
            List<Proxy> proxies = ProxySelector.getDefault().select(url.toURI());
            if (!proxies.isEmpty()) {
                proxy = proxies.get(0);
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        return (HttpURLConnection) url.openConnection(proxy);
    }
}
