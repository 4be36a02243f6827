package com.vallalor.oauth.configs;

/**
 * OAuth config for Azure Data Lake Storage Gen2, signing in with the Microsoft identity platform.
 * Its tokens are for Azure Storage only, so there is no user info endpoint they can read.
 */
public class AzureDataLakeStorageGen2OAuthConfig extends MicrosoftOAuthConfig {

    public AzureDataLakeStorageGen2OAuthConfig() {
        // No user info URI or username field is set, so both stay null for this config.
        super("https://storage.azure.com/user_impersonation", "offline_access");
    }
}
