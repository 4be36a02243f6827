/*
 * Holds the inputs for one OAuth token request: transport, JSON factory, token URL, redirect URL,
 * the code or refresh token, optional scopes and client credentials. Credentials go one of two
 * ways. They can become a BasicAuthentication interceptor, which adds an HTTP Basic header, or
 * they can be stored as plain id and secret fields for the caller to place in the request.
 * setClientAuthentication chooses between them from a config capability. All other setters return
 * this for chaining, and no value is validated.
 */
package com.vallalor.oauth.requestors;

import com.google.api.client.googleapis.auth.oauth2.GoogleClientSecrets;
import com.google.api.client.http.BasicAuthentication;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.vallalor.oauth.constants.Capabilities;
import com.vallalor.oauth.interfaces.IOAuthConfig;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Supply arguments/parameters for a token request.
 */
public class TokenRequestBuilder {

    private HttpTransport m_httpTransport;
    private JsonFactory m_jsonFactory;
    private GenericUrl m_tokenUrl;

    private String m_redirectUrl;
    private String m_clientId;
    private String m_clientSecret;

    /**
     * One field holds either an authorization code or a refresh token; the builder does not record
     * which.
     */
    private String m_authCodeOrRefreshToken;

    private List<String> m_scopes;

    /**
     * Stays null unless a setBasicAuthentication overload runs.
     */
    private HttpExecuteInterceptor m_clientAuthentication;

    private static final Logger LOGGER = LoggerFactory.getLogger(TokenRequestBuilder.class);

    /**
     * The client credentials, the authentication interceptor and the scopes start as null until
     * their setters are called.
     */
    public TokenRequestBuilder(HttpTransport httpTransport, JsonFactory jsonFactory, GenericUrl tokenUrl, String redirectUrl, String authCodeOrRefreshToken) {
        m_httpTransport = httpTransport;
        m_jsonFactory = jsonFactory;
        m_tokenUrl = tokenUrl;
        m_redirectUrl = redirectUrl;
        m_authCodeOrRefreshToken = authCodeOrRefreshToken;
    }

    public TokenRequestBuilder setRedirectUrl(String redirectUrl) {
        m_redirectUrl = redirectUrl;
        return this;
    }

    public TokenRequestBuilder setBasicAuthentication(String clientId, String clientSecret) {
        m_clientAuthentication = new BasicAuthentication(clientId, clientSecret);
        return this;
    }

    public TokenRequestBuilder setBasicAuthentication(GoogleClientSecrets clientSecrets) {
        LOGGER.info("Setting the client secrets to the installed value from the passed in client secrets.");
        // Only the installed-application section of the secrets is read.
        m_clientAuthentication = new BasicAuthentication(clientSecrets.getInstalled().getClientId(),
                                                         clientSecrets.getInstalled().getClientSecret());
        return this;
    }


    /**
     * A true capability stores the id and secret as fields and leaves the interceptor untouched.
     * Otherwise an interceptor is built and the fields keep their previous values. Unlike the
     * other setters it returns void, so it cannot be chained.
     */
    public void setClientAuthentication(IOAuthConfig oauthConfig, String clientId, String clientSecret) {
        if (oauthConfig.getCapabilityValue(Capabilities.OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM)) {
            LOGGER.info("Detected that client secrets expected in url query.");
            setClientSecretsInRequest(clientId, clientSecret);
        } else {
            LOGGER.info("Detected that client secrets expected to be basic encoded in request header.");
            setBasicAuthentication(clientId, clientSecret);
        }

    }

    /**
     * Does not clear an interceptor set earlier, so both forms can be present if both setters are
     * called.
     */
    public TokenRequestBuilder setClientSecretsInRequest(String clientId, String clientSecret) {
        m_clientId = clientId;
        m_clientSecret = clientSecret;
        return this;
    }

    public String getRedirectUrl() {
        return m_redirectUrl;
    }

    public String getClientId() {
        return m_clientId;
    }

    public String getClientSecret() {
        return m_clientSecret;
    }

    public String getAuthCodeOrRefreshToken() {
        return m_authCodeOrRefreshToken;
    }

    public HttpTransport getHttpTransport() {
        return m_httpTransport;
    }

    public GenericUrl getTokenUrl() {
        return m_tokenUrl;
    }

    public JsonFactory getJsonFactory() {
        return m_jsonFactory;
    }

    public HttpExecuteInterceptor getClientAuthentication() {
        // Returns null when credentials were only stored as fields.
        return m_clientAuthentication;
    }

    public TokenRequestBuilder setScopes(List<String> scopes) {
        m_scopes = scopes;
        return this;
    }

    public List<String> getScopes() {
        return m_scopes;
    }
}
