package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;

/**
 * OAuth config for Tableau Server. The endpoints are paths on the site's host, given by the "server"
 * attribute.
 */
public class TableauServerOAuthConfig extends BaseOAuthConfig {

    /**
     * No scopes are set, so the scope array stays empty. Only server is read, and a refresh passes
     * it only where it is given.
     */
    public TableauServerOAuthConfig() {
        m_authUri = "/oauth2/v1/authorize";
        m_tokenUri = "/oauth2/v1/token";
        m_userInfoUri = "/oauth2/v1/userinfo";
        m_usernameField = "preferred_username";
        m_capabilities.add(Capabilities.OAUTH_CAP_SUPPORTS_CUSTOM_DOMAIN);
        m_extraAuthAttrs = new String[] {"server"};
        m_optionalRefreshAttrs = new String[] {"server"};
    }
}
