package com.vallalor.oauth.configs;

/**
 * OAuth config for Google Sheets, signing in with a Google account.
 */
public class GoogleSheetsOAuthConfig extends GoogleOAuthConfig {

    public GoogleSheetsOAuthConfig() {
        // Both scopes follow openid and email, in this order.
        super("https://www.googleapis.com/auth/spreadsheets.readonly",
                "https://www.googleapis.com/auth/drive.readonly");
    }
}
