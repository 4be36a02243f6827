package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;

/**
 * OAuth config for Azure Analysis Services (class "msolap"), signing in with the Microsoft
 * identity platform. Its tokens are for Analysis Services only, so there is no user info endpoint
 * they can read.
 */
public class MSASOAuthConfig extends BaseOAuthConfig {

    public MSASOAuthConfig() {
        m_authUri = "https://login.microsoftonline.com/common/oauth2/v2.0/authorize";
        m_tokenUri = "https://login.microsoftonline.com/common/oauth2/v2.0/token";
        m_scopes = new String[] {"https://*.asazure.windows.net/.default", "offline_access"};
        m_capabilities.add(Capabilities.OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM);
        m_capabilities.add(Capabilities.OAUTH_CAP_REQUIRE_PKCE);
    }
}
