package com.vallalor.oauth.configs;

/**
 * OAuth config for Salesforce Data Cloud (Genie): Salesforce with the Data Cloud scopes.
 */
public class SalesforceGenieOAuthConfig extends SalesforceOAuthConfig {

    public SalesforceGenieOAuthConfig() {
        // This replaces the parent's scopes whole; the Salesforce constructor has already run.
        m_scopes = new String[] {"api", "id", "refresh_token", "cdp_query_api", "cdp_profile_api"};
    }
}
