package com.vallalor.oauth.configs;

import com.vallalor.oauth.constants.Capabilities;

/**
 * OAuth config for Azure Data Lake Storage Gen2, signing in with the Microsoft identity platform.
 * Its tokens are for Azure Storage only, so there is no user info endpoint they can read.
 */
public class AzureDataLakeStorageGen2OAuthConfig extends BaseOAuthConfig {

    public AzureDataLakeStorageGen2OAuthConfig() {
        m_authUri = "https://login.microsoftonline.com/common/oauth2/v2.0/authorize";
        m_tokenUri = "https://login.microsoftonline.com/common/oauth2/v2.0/token";
        m_scopes = new String[] {"https://storage.azure.com/user_impersonation", "offline_access"};
        m_capabilities.add(Capabilities.OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM);
        m_capabilities.add(Capabilities.OAUTH_CAP_REQUIRE_PKCE);
    }
}
