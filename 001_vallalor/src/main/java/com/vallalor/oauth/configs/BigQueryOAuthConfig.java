package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;

/**
 * OAuth config for Google BigQuery, signing in with a Google account.
 */
public class BigQueryOAuthConfig extends BaseOAuthConfig {

    public BigQueryOAuthConfig() {
        m_authUri = "https://accounts.google.com/o/oauth2/v2/auth";
        m_tokenUri = "https://oauth2.googleapis.com/token";
        m_userInfoUri = "https://openidconnect.googleapis.com/v1/userinfo";
        m_usernameField = "email";
        m_scopes = new String[] {"openid", "email", "https://www.googleapis.com/auth/bigquery"};
        m_capabilities.add(Capabilities.OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM);
        m_capabilities.add(Capabilities.OAUTH_CAP_REQUIRE_PKCE);
    }
}
