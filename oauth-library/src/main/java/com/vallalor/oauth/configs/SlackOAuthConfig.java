package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;

/**
 * OAuth config for Slack. The user's name is read from Slack's auth.test method.
 */
public class SlackOAuthConfig extends BaseOAuthConfig {

    public SlackOAuthConfig() {
        m_authUri = "https://slack.com/oauth/v2/authorize";
        m_tokenUri = "https://slack.com/api/oauth.v2.access";
        m_userInfoUri = "https://slack.com/api/auth.test";
        // The username is read from auth.test's user field. No PKCE capability is set, and the
        // client credentials go in the token query.
        m_usernameField = "user";
        m_scopes = new String[] {"channels:read", "channels:history", "users:read"};
        m_capabilities.add(Capabilities.OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM);
    }
}
