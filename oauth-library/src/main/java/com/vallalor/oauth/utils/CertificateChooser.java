/*
 * Wraps another X509KeyManager and hands every alias query, certificate chain lookup and private
 * key lookup to it unchanged, so it can stand wherever a key manager is expected.
 */
package com.vallalor.oauth.utils;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509KeyManager;

/**
 * Key manager that chooses client and server certificates through the wrapped key manager.
 */
public class CertificateChooser implements X509KeyManager {
    /**
     * Set once in the constructor and used by every call; a null manager fails only at the first
     * call.
     */
    private final X509KeyManager m_keyManager;

    public CertificateChooser(X509KeyManager keyManager) {
        m_keyManager = keyManager;
    }

    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return m_keyManager.getClientAliases(keyType, issuers);
    }

    @Override
    public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
        return m_keyManager.chooseClientAlias(keyType, issuers, socket);
    }

    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return m_keyManager.getServerAliases(keyType, issuers);
    }

    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return m_keyManager.chooseServerAlias(keyType, issuers, socket);
    }

    @Override
    public X509Certificate[] getCertificateChain(String alias) {
        return m_keyManager.getCertificateChain(alias);
    }

    @Override
    public PrivateKey getPrivateKey(String alias) {
        return m_keyManager.getPrivateKey(alias);
    }
}
