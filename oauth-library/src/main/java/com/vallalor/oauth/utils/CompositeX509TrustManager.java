/*
 * Combines two standard trust managers, one built on the JVM's default trust store and one on a
 * supplied key store. Each check tries the default first and falls back to the key store only on
 * CertificateException, and the accepted issuers are both lists joined. Instances come only from
 * getTrustManagers, since the constructor is private.
 */
package com.vallalor.oauth.utils;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that accepts a certificate chain when either the JVM's default trust store or a
 * given key store accepts it.
 */
public class CompositeX509TrustManager implements X509TrustManager {
    private final X509TrustManager m_defaultTrustManager;
    private final X509TrustManager m_keyStoreTrustManager;

    private CompositeX509TrustManager(X509TrustManager defaultTrustManager,
                                      X509TrustManager keyStoreTrustManager) {
        m_defaultTrustManager = defaultTrustManager;
        m_keyStoreTrustManager = keyStoreTrustManager;
    }

    /**
     * Trust managers that trust the JVM's default trust store and the given key store.
     */
    public static TrustManager[] getTrustManagers(KeyStore keyStore)
            throws NoSuchAlgorithmException, KeyStoreException {
        return new TrustManager[] {
            new CompositeX509TrustManager(getX509TrustManager(null), getX509TrustManager(keyStore))
        };
    }

    // A null key store gives the JVM's default trust manager.
    private static X509TrustManager getX509TrustManager(KeyStore keyStore)
            throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        // Takes the first manager the factory returns and casts it to X509TrustManager.
        return (X509TrustManager) tmf.getTrustManagers()[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            // Only a CertificateException from the default leads to the key store check; if that
            // fails too, its exception is thrown and the default's is dropped.
            m_defaultTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            m_keyStoreTrustManager.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            // Same order and fallback as for client chains.
            m_defaultTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            m_keyStoreTrustManager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        X509Certificate[] defaultIssuers = m_defaultTrustManager.getAcceptedIssuers();
        X509Certificate[] keyStoreIssuers = m_keyStoreTrustManager.getAcceptedIssuers();
        // Default issuers first, then the key store's; e.g. 140 and 2 issuers give an array of
        // 142.
        X509Certificate[] issuers = Arrays.copyOf(defaultIssuers, defaultIssuers.length + keyStoreIssuers.length);
        System.arraycopy(keyStoreIssuers, 0, issuers, defaultIssuers.length, keyStoreIssuers.length);
        return issuers;
    }
}
