/*
 * Builds an HTTP transport for the OAuth client that pairs a proxy-aware connection factory with a
 * TLS socket factory drawn from the operating system's certificate stores. getHttpTransport
 * applies the proxy properties and then asks getSslContext for a context. getSslContext fills the
 * static key and trust manager arrays through the OS-specific initializer when either is null,
 * then builds a TLS context from them. Those two static arrays are the only shared state and are
 * read and written without synchronization. Setting the system property
 * oauthserver.disableJavaKeystoreSSLOverride to true skips all TLS setup.
 */
package com.vallalor.oauth.utils;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.vallalor.oauth.core.ProxyPropertiesConfiguration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;

import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class to generate a HttpTransport object that will allow us to support HTTPS proxies.
 */
public class HttpsProxyHelper {
    private static final Logger LOGGER = LoggerFactory.getLogger(HttpsProxyHelper.class);
    private static final String UBUNTU_DEFAULT_TRUSTSTORE_PATH = "/etc/ssl/certs/java/cacerts";
    private static final String CENTOS_DEFAULT_TRUSTSTORE_PATH = "/etc/pki/java/cacerts";
    private static final String JAVAX_NET_SSL_TRUST_STORE = "javax.net.ssl.trustStore";

    private static KeyManager[] s_keyManagers;
    private static TrustManager[] s_trustManagers;

    public static HttpTransport getHttpTransport() {
        // Proxy properties are applied on every call, before the transport is assembled.
        ProxyPropertiesConfiguration.setProxyProperties();
        // configure ssl context to use the system keystore where available
        final NetHttpTransport.Builder httpTransportBuilder = new NetHttpTransport.Builder();
        final SSLContext sslContext = getSslContext();
        // A null context means overrides are disabled, so the builder keeps its default socket
        // factory.
        if (sslContext != null) {
            httpTransportBuilder.setSslSocketFactory(sslContext.getSocketFactory());
        }

        // use the proxy-aware connection factory
        httpTransportBuilder.setConnectionFactory(new ProxyConnectionFactory());
        return httpTransportBuilder.build();
    }

    public static SSLContext getSslContext() {
        // Boolean.parseBoolean returns true only for "true" in any case, so an unset or misspelled
        // property leaves the overrides on.
        if (Boolean.parseBoolean(System.getProperty("oauthserver.disableJavaKeystoreSSLOverride"))) {
            LOGGER.info("SSL Context overrides are disabled, proxy use may not work as expected." +
                "There may be errors when issuing HTTP POST requests.");
            return null;
        }


        // if security managers haven't been set up, set them up now
        if (s_keyManagers == null || s_trustManagers == null) {
            LOGGER.info("Setting up the keystore values.");
            initializeSecurityManagers();
        }
        LOGGER.info("We have set up the security managers, getting ssl context.");
        // A new TLS context is created on every call, even when the managers are already cached.
        return initSslContext();
    }

    private static void initializeSecurityManagers() {
        // An OS matching none of these checks sets nothing and leaves both arrays null.
        if (SystemUtils.IS_OS_WINDOWS) {
            LOGGER.info("Detected we are running on Windows. Using system keystore, instead of java keystore.");
            initializeSecurityManagersWindows();
        } else if (SystemUtils.IS_OS_MAC) {
            LOGGER.info("Detected we are running on Mac. Using system keystore, instead of java keystore.");
            initializeSecurityManagersMac();
        } else if (SystemUtils.IS_OS_LINUX) {
            LOGGER.info("Detected we are running on Linux. Using system keystore, instead of java keystore.");
            initializeSecurityManagersLinux();
        }
    }

    private static void initializeSecurityManagersWindows() {
        try {
            KeyStore osKeyStoreManager = KeyStore.getInstance("Windows-MY");
            KeyStore osTrustManager = KeyStore.getInstance("WINDOWS-ROOT");
            // OS-backed keystores are opened with a null stream and password, and their contents
            // come from the system store.
            osKeyStoreManager.load(null, null);
            osTrustManager.load(null, null);

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(osKeyStoreManager, null);
            KeyManager[] keyManagers = kmf.getKeyManagers();
            // When no X509KeyManager is present, the factory's own array is used unchanged.
            for (KeyManager keyManager : keyManagers) {
                if (keyManager instanceof X509KeyManager) {
                    LOGGER.info("Found a keymanager that is an instance of X509KeyManager, choosing certs now.");
                    // For now we only pick up the first matching key manager
                    keyManagers = new KeyManager[] { new CertificateChooser((X509KeyManager)keyManager) };
                    break;
                }
            }

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(osTrustManager);
            LOGGER.info("Initialized the TrustManagerFactory to use the os trust manager.");
            // The fields are assigned only after both factories succeed, so an exception leaves
            // them as they were and the next call retries.
            s_keyManagers = keyManagers;
            s_trustManagers = tmf.getTrustManagers();
        } catch (NoSuchAlgorithmException | UnrecoverableKeyException | KeyStoreException | CertificateException |
                        IOException e) {
            LOGGER.error("Exception thrown while populating SSL certificate from windows.");
            // Checked failures are rethrown unchecked, so callers of getSslContext and
            // getHttpTransport get an exception rather than a null context.
            throw new RuntimeException(e);
        }
    }

    private static void initializeSecurityManagersMac() {
        try {
            KeyStore osKeyStoreManager = KeyStore.getInstance("KeychainStore");
            osKeyStoreManager.load(null, null);

            // No client key managers; trust managers are built from the keychain store
            s_keyManagers = null;
            // Key managers are cleared here, so a later getSslContext call re-enters
            // initialization and reloads the keychain.
            s_trustManagers = CompositeX509TrustManager.getTrustManagers(osKeyStoreManager);
        } catch (NoSuchAlgorithmException | KeyStoreException | CertificateException | IOException e) {
            LOGGER.error("Exception thrown while populating SSL certificate from Mac.");
            throw new RuntimeException(e);
        }
    }

    private static void initializeSecurityManagersLinux() {
        // On Linux only the java keystore is used.
        // For Ubuntu, the trusted keystore is at "/etc/ssl/certs/java/cacerts";
        // For CentOS, the trusted keystore is at "/etc/pki/java/cacerts".
        // If one of these files exists, point the trust store property to it;
        // otherwise the default java keystore is used.
        if (Files.exists(Paths.get(UBUNTU_DEFAULT_TRUSTSTORE_PATH))) {
            // When both files exist, the Ubuntu path is the one chosen because it is checked
            // first.
            System.setProperty(JAVAX_NET_SSL_TRUST_STORE, UBUNTU_DEFAULT_TRUSTSTORE_PATH);
        } else if (Files.exists(Paths.get(CENTOS_DEFAULT_TRUSTSTORE_PATH))) {
            System.setProperty(JAVAX_NET_SSL_TRUST_STORE, CENTOS_DEFAULT_TRUSTSTORE_PATH);
        }
    }

    private static SSLContext initSslContext() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // SHA1PRNG on Windows, the non-blocking native source elsewhere
            SecureRandom secRandom = SystemUtils.IS_OS_WINDOWS ? SecureRandom.getInstance("SHA1PRNG") : SecureRandom.getInstance("NativePRNGNonBlocking");
            // Null arrays, which Mac passes for keys and Linux for both, make SSLContext fall back
            // to the JSSE default managers for that slot, which read javax.net.ssl.trustStore.
            sslContext.init(s_keyManagers, s_trustManagers, secRandom);
            return sslContext;
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            LOGGER.error("Exception thrown when initializing ssl context: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }
}
