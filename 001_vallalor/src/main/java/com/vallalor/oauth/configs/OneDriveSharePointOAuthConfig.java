package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;

/**
 * OAuth config for OneDrive and SharePoint through Microsoft Graph, signing in with the
 * Microsoft identity platform.
 */
public class OneDriveSharePointOAuthConfig extends BaseOAuthConfig {

    public OneDriveSharePointOAuthConfig() {
        m_authUri = "https://login.microsoftonline.com/common/oauth2/v2.0/authorize";
        m_tokenUri = "https://login.microsoftonline.com/common/oauth2/v2.0/token";
        m_userInfoUri = "https://graph.microsoft.com/v1.0/me";
        m_usernameField = "userPrincipalName";
        m_scopes = new String[] {"User.Read", "Files.Read.All", "Sites.Read.All", "offline_access"};
        m_capabilities.add(Capabilities.OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM);
        m_capabilities.add(Capabilities.OAUTH_CAP_REQUIRE_PKCE);
    }
}
