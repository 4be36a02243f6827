package com.vallalor.oauth.core;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Carries the standard proxy environment variables (https_proxy, http_proxy, no_proxy) into the
 * JVM proxy properties, without overriding properties that are already set.
 */
public class ProxyPropertiesConfiguration {
    private static final Logger LOGGER = LoggerFactory.getLogger(ProxyPropertiesConfiguration.class);
    private static final String LOCAL_HOSTS = "localhost|127.0.0.1";

    /**
     * Sets https.proxyHost/Port, http.proxyHost/Port and http.nonProxyHosts from the environment
     * when they are not set yet. Local addresses are always left unproxied.
     */
    public static void setProxyProperties() {
        // https is handled first, then http. Each is skipped when its proxyHost property is
        // already set.
        setProxy("https", "https_proxy", "HTTPS_PROXY");
        setProxy("http", "http_proxy", "HTTP_PROXY");

        // An existing nonProxyHosts value is kept whole, and no_proxy is then ignored.
        if (System.getProperty("http.nonProxyHosts") == null) {
            List<String> hosts = new ArrayList<>();
            hosts.add(LOCAL_HOSTS);
            String noProxy = getEnv("no_proxy", "NO_PROXY");
            if (noProxy != null) {
                for (String host : noProxy.split(",")) {
                    host = host.trim();
                    if (!host.isEmpty()) {
                        // no_proxy uses ".example.com" for a domain, the JVM uses "*.example.com"
                        hosts.add(host.startsWith(".") ? "*" + host : host);
                    }
                }
            }
            System.setProperty("http.nonProxyHosts", String.join("|", hosts));
        }
    }

    private static void setProxy(String protocol, String lowerName, String upperName) {
        String proxy = getEnv(lowerName, upperName);
        if (proxy == null || System.getProperty(protocol + ".proxyHost") != null) {
            return;
        }
        URI uri = URI.create(proxy.contains("://") ? proxy : "http://" + proxy);
        if (uri.getHost() == null) {
            LOGGER.warn("Ignoring {} proxy setting without a host.", protocol);
            return;
        }
        LOGGER.info("Using {} proxy {} from the environment.", protocol, uri.getHost());
        System.setProperty(protocol + ".proxyHost", uri.getHost());
        // With no port in the value, proxyPort is left unset and the JVM default applies.
        if (uri.getPort() != -1) {
            System.setProperty(protocol + ".proxyPort", String.valueOf(uri.getPort()));
        }
    }

    private static String getEnv(String lowerName, String upperName) {
        // The lower-case name wins. An empty value counts as unset, so the upper-case name is
        // tried next.
        String value = System.getenv(lowerName);
        if (value == null || value.isEmpty()) {
            value = System.getenv(upperName);
        }
        return value == null || value.isEmpty() ? null : value;
    }
}
