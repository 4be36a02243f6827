package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;

/**
 * OAuth config for Snowflake. The endpoints are paths on the account's host, given by the
 * "server" attribute. Snowflake has no user info endpoint; its token response names the user.
 */
public class SnowflakeOAuthConfig extends BaseOAuthConfig {

    public SnowflakeOAuthConfig() {
        // Sign-in needs server and role. A refresh passes server only where it is given and never
        // passes role. No user info URI is set, so it stays null.
        m_authUri = "/oauth/authorize";
        m_tokenUri = "/oauth/token-request";
        m_usernameField = "username";
        m_scopes = new String[] {"refresh_token"};
        m_capabilities.add(Capabilities.OAUTH_CAP_SUPPORTS_CUSTOM_DOMAIN);
        m_capabilities.add(Capabilities.OAUTH_CAP_REQUIRE_PKCE);
        m_extraAuthAttrs = new String[] {"server", "role"};
        m_optionalRefreshAttrs = new String[] {"server"};
    }
}
