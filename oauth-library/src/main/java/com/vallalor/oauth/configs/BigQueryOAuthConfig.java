package com.vallalor.oauth.configs;

/**
 * OAuth config for Google BigQuery, signing in with a Google account.
 */
public class BigQueryOAuthConfig extends GoogleOAuthConfig {

    public BigQueryOAuthConfig() {
        // GoogleOAuthConfig puts openid and email in front of this scope.
        super("https://www.googleapis.com/auth/bigquery");
    }
}
