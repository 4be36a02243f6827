/*
 * Sets Box's fixed endpoints, the root_readonly scope and the login username field; the redirect
 * URI and common attributes come from BaseOAuthConfig.
 */
package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;

/**
 * OAuth config for Box.
 */
public class BoxOAuthConfig extends BaseOAuthConfig {

    public BoxOAuthConfig() {
        m_authUri = "https://account.box.com/api/oauth2/authorize";
        m_tokenUri = "https://api.box.com/oauth2/token";
        m_userInfoUri = "https://api.box.com/2.0/users/me";
        m_usernameField = "login";
        m_scopes = new String[] {"root_readonly"};
        // Only this capability is added, so Box requests carry no PKCE challenge.
        m_capabilities.add(Capabilities.OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM);
    }
}
