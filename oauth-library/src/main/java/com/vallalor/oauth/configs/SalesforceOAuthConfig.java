package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;

/**
 * OAuth config for Salesforce. The endpoints are paths: the requestor prepends the connection's
 * instance URL, or the production or sandbox login URL.
 */
public class SalesforceOAuthConfig extends BaseOAuthConfig {
    /**
     * Two space-separated prompt values.
     */
    private static final String FORCE_PROMPT_PARAM = "login consent";

    protected String m_productionInstanceUrl = "https://login.salesforce.com";
    protected String m_sandboxInstanceUrl = "https://test.salesforce.com";

    public SalesforceOAuthConfig() {
        m_authUri = "/services/oauth2/authorize";
        m_tokenUri = "/services/oauth2/token";
        m_userInfoUri = "/services/oauth2/userinfo";
        m_usernameField = "preferred_username";
        m_scopes = new String[] {"api", "id", "refresh_token"};
        m_capabilities.add(Capabilities.OAUTH_CAP_SUPPORTS_CUSTOM_DOMAIN);
        m_capabilities.add(Capabilities.OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM);
        m_capabilities.add(Capabilities.OAUTH_CAP_REQUIRE_PKCE);
        // Sign-in needs instanceurl and username. A refresh passes instanceurl only when the
        // connection has it, and never passes username.
        m_extraAuthAttrs = new String[] {"instanceurl", "username"};
        m_optionalRefreshAttrs = new String[] {"instanceurl"};
        // The client ID and secret come back as result keys alongside the tokens.
        m_extraRequestedKeys = new String[] {"instanceurl", "server", "CLIENTID", "CLIENTSECRET"};
    }

    /** The prompt value that makes Salesforce always show the login and consent pages. */
    public static String getForcePromptParam() {
        return FORCE_PROMPT_PARAM;
    }

    public String getProductionInstanceUrl() {
        return m_productionInstanceUrl;
    }

    public String getSandboxInstanceUrl() {
        return m_sandboxInstanceUrl;
    }

    /**
     * The endpoints stay paths, now of the mock issuer, and the mock server stands in for both
     * login URLs.
     */
    @Override
    public void useMockTestingServer(String baseUrl, String issuer, String clientId, String clientSecret) {
        // This must run first: the base call sets full URLs and drops the custom domain
        // capability, and both are undone below.
        super.useMockTestingServer(baseUrl, issuer, clientId, clientSecret);
        m_authUri = "/" + issuer + "/authorize";
        m_tokenUri = "/" + issuer + "/token";
        m_userInfoUri = "/" + issuer + "/userinfo";
        m_capabilities.add(Capabilities.OAUTH_CAP_SUPPORTS_CUSTOM_DOMAIN);
        m_productionInstanceUrl = baseUrl;
        m_sandboxInstanceUrl = baseUrl;
    }
}
