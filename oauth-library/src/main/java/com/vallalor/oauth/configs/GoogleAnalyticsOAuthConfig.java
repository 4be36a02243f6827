package com.vallalor.oauth.configs;

/**
 * OAuth config for Google Analytics, signing in with a Google account.
 */
public class GoogleAnalyticsOAuthConfig extends GoogleOAuthConfig {

    public GoogleAnalyticsOAuthConfig() {
        // GoogleOAuthConfig puts openid and email in front of this scope.
        super("https://www.googleapis.com/auth/analytics.readonly");
    }
}
