/*
 * Sets Dropbox's fixed endpoints, its three read scopes and the email username field, and turns on
 * query-parameter client credentials and PKCE; the redirect URI and common attributes come from
 * BaseOAuthConfig.
 */
package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;

/**
 * OAuth config for Dropbox.
 */
public class DropboxOAuthConfig extends BaseOAuthConfig {

    public DropboxOAuthConfig() {
        m_authUri = "https://www.dropbox.com/oauth2/authorize";
        m_tokenUri = "https://api.dropboxapi.com/oauth2/token";
        m_userInfoUri = "https://api.dropboxapi.com/2/users/get_current_account";
        m_usernameField = "email";
        m_scopes = new String[] {"account_info.read", "files.metadata.read", "files.content.read"};
        m_capabilities.add(Capabilities.OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM);
        m_capabilities.add(Capabilities.OAUTH_CAP_REQUIRE_PKCE);
    }
}
