package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;
import com.vallalor.oauth.constants.OAuthConstants;
import com.vallalor.oauth.interfaces.IOAuthConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * What all OAuth configs share: the attributes and keys every flow uses. A subclass constructor
 * sets the fields that differ for its provider.
 */
public abstract class BaseOAuthConfig implements IOAuthConfig {
    /** A desktop loopback redirect without a port, so the requestor picks an open one. */
    public static final String DEFAULT_REDIRECT_URI = "http://localhost/oauth/callback";

    /**
     * Every auth and refresh request reads these. Subclasses only add to them through the extra
     * and optional arrays; they never replace them.
     */
    private static final String[] COMMON_AUTH_ATTRS = {
            "class", "oauth-config-id", "oauth-client", "CLIENTID", "CLIENTSECRET", "REDIRECT_URI", "oauth-scopes"};
    private static final String[] COMMON_REFRESH_ATTRS = {
            "class", "oauth-config-id", "oauth-client", "REFRESHTOKEN", "CLIENTID", "CLIENTSECRET"};
    private static final String[] COMMON_REQUESTED_KEYS = {
            "ACCESSTOKEN", "REFRESHTOKEN", "access-token-issue-time", "access-token-expires-in"};

    protected String m_authUri;
    protected String m_tokenUri;
    protected String m_userInfoUri;
    protected String m_usernameField;
    /**
     * Empty rather than null, because useMockTestingServer streams m_scopes and would fail on
     * null.
     */
    protected String[] m_scopes = new String[0];
    protected Set<String> m_capabilities = new HashSet<>();
    /** Auth attributes read besides the common ones. */
    protected String[] m_extraAuthAttrs = new String[0];
    /** Refresh attributes passed on only when the connection has them. */
    protected String[] m_optionalRefreshAttrs = new String[0];
    /** Result keys returned besides the common ones. */
    protected String[] m_extraRequestedKeys = new String[0];
    protected String m_clientId;
    protected String m_clientSecret;
    /**
     * getRedirectUris returns this array itself, not a copy, so callers should not change its
     * elements.
     */
    protected String[] m_redirectUris = {DEFAULT_REDIRECT_URI};
    protected boolean m_mockTesting;

    @Override
    public String[] getRequiredAuthAttrs() {
        // This builds a fresh list, so changing the returned array never touches
        // COMMON_AUTH_ATTRS.
        List<String> attrs = new ArrayList<>(Arrays.asList(COMMON_AUTH_ATTRS));
        attrs.addAll(Arrays.asList(m_extraAuthAttrs));
        return attrs.toArray(new String[0]);
    }

    @Override
    public List<String> getRequiredOrExistingRefreshAttrs(Map<String, String> providedAttrs) {
        // Common attributes are always listed, present or not. Optional ones are added only when
        // providedAttrs has the key, even if its value is null. providedAttrs may be null only
        // when there are no optional attributes.
        List<String> attrs = new ArrayList<>(Arrays.asList(COMMON_REFRESH_ATTRS));
        for (String attr : m_optionalRefreshAttrs) {
            if (providedAttrs.containsKey(attr)) {
                attrs.add(attr);
            }
        }
        return attrs;
    }

    @Override
    public boolean getCapabilityValue(String capability) {
        return m_capabilities.contains(capability);
    }

    @Override
    public Set<String> getRequestedOAuthKeys(OAuthConstants.GrantType grantType) {
        // The grant type is not used, so both grants get the same keys. Because this is a set, an
        // extra key that repeats a common one appears once.
        Set<String> keys = new HashSet<>(Arrays.asList(COMMON_REQUESTED_KEYS));
        keys.addAll(Arrays.asList(m_extraRequestedKeys));
        return keys;
    }

    /**
     * oauthEntity is not used here or in the two getters below: every entity gets the same client
     * and redirect URIs.
     */
    @Override
    public String getClientID(String oauthEntity) {
        return m_clientId;
    }

    @Override
    public String getClientSecret(String oauthEntity) {
        return m_clientSecret;
    }

    @Override
    public String[] getRedirectUris(String oauthEntity) {
        return m_redirectUris;
    }

    @Override
    public String[] getScopes() {
        return m_scopes;
    }

    @Override
    public String getAuthUri() {
        return m_authUri;
    }

    @Override
    public String getTokenUri() {
        return m_tokenUri;
    }

    @Override
    public String getUserInfoUri() {
        return m_userInfoUri;
    }

    @Override
    public String getUsernameField() {
        return m_usernameField;
    }

    /** True when this config talks to the mock testing authorization server. */
    public boolean isMockTesting() {
        return m_mockTesting;
    }

    /**
     * Points this config at an issuer of the mock testing authorization server, with the mock
     * test client. Only the mock config registry calls this, on configs it has just created.
     */
    public void useMockTestingServer(String baseUrl, String issuer, String clientId, String clientSecret) {
        m_authUri = baseUrl + "/" + issuer + "/authorize";
        m_tokenUri = baseUrl + "/" + issuer + "/token";
        m_userInfoUri = baseUrl + "/" + issuer + "/userinfo";
        // The endpoints are now full URLs, so the connection's own domain must not be prepended to
        // them. distinct below keeps openid once when the scopes already hold it.
        m_capabilities.remove(Capabilities.OAUTH_CAP_SUPPORTS_CUSTOM_DOMAIN);
        // The mock server is an OpenID provider: it refuses an authorization request without openid.
        m_scopes = Stream.concat(Stream.of("openid"), Arrays.stream(m_scopes)).distinct().toArray(String[]::new);
        // The mock server names the user by the OpenID sub claim.
        m_usernameField = "sub";
        m_clientId = clientId;
        m_clientSecret = clientSecret;
        // MockOAuthConfigHelper reads this flag to tell mock configs from real ones.
        m_mockTesting = true;
    }
}
