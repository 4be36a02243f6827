package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;

import java.util.stream.Stream;

/**
 * What the Google configs share: signing in with a Google account; each asks for its own scopes
 * besides the user's email.
 */
public abstract class GoogleOAuthConfig extends BaseOAuthConfig {

    protected GoogleOAuthConfig(String... scopes) {
        m_authUri = "https://accounts.google.com/o/oauth2/v2/auth";
        m_tokenUri = "https://oauth2.googleapis.com/token";
        m_userInfoUri = "https://openidconnect.googleapis.com/v1/userinfo";
        m_usernameField = "email";
        // openid and email always come first, then the subclass scopes in order, e.g. {openid,
        // email, .../bigquery}. Nothing is deduplicated, so a subclass must not repeat them.
        m_scopes = Stream.concat(Stream.of("openid", "email"), Stream.of(scopes)).toArray(String[]::new);
        m_capabilities.add(Capabilities.OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM);
        m_capabilities.add(Capabilities.OAUTH_CAP_REQUIRE_PKCE);
    }
}
