package com.vallalor.oauth.configs;

/**
 * OAuth config for Azure Analysis Services (class "msolap"), signing in with the Microsoft
 * identity platform. Its tokens are for Analysis Services only, so there is no user info endpoint
 * they can read.
 */
public class MSASOAuthConfig extends MicrosoftOAuthConfig {

    public MSASOAuthConfig() {
        // The wildcard .default scope plus offline_access. The user info URI and username field
        // stay null.
        super("https://*.asazure.windows.net/.default", "offline_access");
    }
}
