package com.vallalor.oauth.configs;

/**
 * OAuth config for OneDrive and SharePoint through Microsoft Graph, signing in with the
 * Microsoft identity platform.
 */
public class OneDriveSharePointOAuthConfig extends MicrosoftOAuthConfig {

    public OneDriveSharePointOAuthConfig() {
        super("User.Read", "Files.Read.All", "Sites.Read.All", "offline_access");
        // Unlike the other Microsoft configs, this one sets user info: Graph's /me, with the user
        // named by userPrincipalName.
        m_userInfoUri = "https://graph.microsoft.com/v1.0/me";
        m_usernameField = "userPrincipalName";
    }
}
