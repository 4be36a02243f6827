package com.vallalor.oauth.utils;

import com.google.api.client.auth.oauth2.AuthorizationCodeRequestUrl;

public class AuthorizationCodeRequestUrlWrapper {
    private final AuthorizationCodeRequestUrl m_codeRequestUrl;
    private String m_codeVerifier;

    public AuthorizationCodeRequestUrlWrapper(AuthorizationCodeRequestUrl requestUrl) {
        this(requestUrl, "");
    }

    public AuthorizationCodeRequestUrlWrapper(AuthorizationCodeRequestUrl requestUrl, String codeVerifier) {
        m_codeRequestUrl = requestUrl;
        // A null verifier is stored as the empty string, so getCodeVerifier never returns null
        // after construction; setCodeVerifier does not apply this rule.
        m_codeVerifier = codeVerifier == null? "" : codeVerifier;
    }

    /* Get PKCE required code verifier generated when building the authorization request url. */
    public String getCodeVerifier() { return m_codeVerifier; }

    /* Get the URL string used for authorizing the client application. */
    public String getRequestUrlString() {
        // Builds the URL string from the wrapped request on every call, so changes made through
        // getRequestUrl show up here.
        return m_codeRequestUrl.build();
    }

    /* Get the OAuth IdP specific AuthorizationRequestUrl class being wrapped by the wrapper */
    public AuthorizationCodeRequestUrl getRequestUrl() {
        return m_codeRequestUrl;
    }

    /* Set the code verifier property */
    public void setCodeVerifier(String codeVerifier) {
        m_codeVerifier = codeVerifier;
    }
}
