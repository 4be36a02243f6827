package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;

/**
 * What the Microsoft configs share: signing in with the Microsoft identity platform; each asks
 * for its own scopes.
 */
public abstract class MicrosoftOAuthConfig extends BaseOAuthConfig {

    protected MicrosoftOAuthConfig(String... scopes) {
        m_authUri = "https://login.microsoftonline.com/common/oauth2/v2.0/authorize";
        m_tokenUri = "https://login.microsoftonline.com/common/oauth2/v2.0/token";
        // The scopes are kept exactly as given, with nothing added. A subclass either sets user
        // info itself or leaves it null.
        m_scopes = scopes;
        m_capabilities.add(Capabilities.OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM);
        m_capabilities.add(Capabilities.OAUTH_CAP_REQUIRE_PKCE);
    }
}
