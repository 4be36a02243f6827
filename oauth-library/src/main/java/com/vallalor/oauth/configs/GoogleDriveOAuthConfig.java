package com.vallalor.oauth.configs;

/**
 * OAuth config for Google Drive, signing in with a Google account.
 */
public class GoogleDriveOAuthConfig extends GoogleOAuthConfig {

    public GoogleDriveOAuthConfig() {
        // GoogleOAuthConfig puts openid and email in front of this scope.
        super("https://www.googleapis.com/auth/drive.readonly");
    }
}
