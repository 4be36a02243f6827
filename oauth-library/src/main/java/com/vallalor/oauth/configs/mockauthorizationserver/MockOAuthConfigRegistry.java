/*
 * Builds a fresh built-in config for a connection's config id on each lookup and points it at the
 * mock server. getOAuthConfig finds the factory for the id, reads the base URL property and takes
 * the issuer from the id. It then calls useMockTestingServer on the new config, which rewrites the
 * endpoints, adds openid, sets the username field to sub and installs the mock client. Because
 * each lookup makes a new config, one lookup's changes never carry into the next.
 */
package com.vallalor.oauth.configs.mockauthorizationserver;

import com.vallalor.oauth.configs.AzureDataLakeStorageGen2OAuthConfig;
import com.vallalor.oauth.configs.BaseOAuthConfig;
import com.vallalor.oauth.configs.BigQueryOAuthConfig;
import com.vallalor.oauth.configs.BoxOAuthConfig;
import com.vallalor.oauth.configs.DropboxOAuthConfig;
import com.vallalor.oauth.configs.GoogleAnalyticsOAuthConfig;
import com.vallalor.oauth.configs.GoogleDriveOAuthConfig;
import com.vallalor.oauth.configs.GoogleSheetsOAuthConfig;
import com.vallalor.oauth.configs.MSASOAuthConfig;
import com.vallalor.oauth.configs.OneDriveSharePointOAuthConfig;
import com.vallalor.oauth.configs.SalesforceGenieOAuthConfig;
import com.vallalor.oauth.configs.SalesforceOAuthConfig;
import com.vallalor.oauth.configs.SlackOAuthConfig;
import com.vallalor.oauth.configs.SnowflakeOAuthConfig;
import com.vallalor.oauth.configs.TableauOnlineAuthorizationServerOAuthConfig;
import com.vallalor.oauth.configs.TableauServerOAuthConfig;
import com.vallalor.oauth.interfaces.IOAuthConfig;
import com.vallalor.oauth.service.OAuthConfigRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

/**
 * The built-in configs pointed at the mock testing authorization server, used when the JVM
 * property oauthserver.useMockTestingAuthorizationServer is true. Each config class is an issuer
 * of that server: its endpoints are &lt;base URL&gt;/&lt;class&gt;/authorize, /token and /userinfo.
 */
public class MockOAuthConfigRegistry {
    /** JVM property with the mock server's base URL; read on every lookup. */
    public static final String MOCK_SERVER_URL_PROPERTY = "oauthserver.mockTestingAuthorizationServerUrl";
    /**
     * Used when the property is unset, so lookups then go to a server on local port 8080.
     */
    public static final String DEFAULT_MOCK_SERVER_URL = "http://localhost:8080";
    /**
     * getOAuthConfig gives every mock config these same credentials, replacing whatever client the
     * config's constructor set.
     */
    public static final String MOCK_CLIENT_ID = "mock-client-id";
    public static final String MOCK_CLIENT_SECRET = "mock-client-secret";

    // Keyed by config id like OAuthConfigRegistry.STATIC_CONFIG_MAP; a new config is made per lookup.
    private static final Map<String, Supplier<BaseOAuthConfig>> CONFIG_FACTORIES = new HashMap<>();

    static {
        // Two ids build the same class, and both get issuer snowflake because the issuer keeps
        // only the text before the first colon.
        CONFIG_FACTORIES.put("snowflake", SnowflakeOAuthConfig::new);
        CONFIG_FACTORIES.put("snowflake:default", SnowflakeOAuthConfig::new);
        CONFIG_FACTORIES.put("salesforce", SalesforceOAuthConfig::new);
        CONFIG_FACTORIES.put("salesforce-genie", SalesforceGenieOAuthConfig::new);
        // Both ids build the same config, but neither has a colon, so they become different
        // issuers, bigquery and googlebigquery.
        CONFIG_FACTORIES.put("bigquery", BigQueryOAuthConfig::new);
        CONFIG_FACTORIES.put("googlebigquery", BigQueryOAuthConfig::new);
        CONFIG_FACTORIES.put("google-analytics", GoogleAnalyticsOAuthConfig::new);
        CONFIG_FACTORIES.put("google-sheets", GoogleSheetsOAuthConfig::new);
        CONFIG_FACTORIES.put("box", BoxOAuthConfig::new);
        CONFIG_FACTORIES.put("dropbox", DropboxOAuthConfig::new);
        CONFIG_FACTORIES.put("onedrivesharepoint", OneDriveSharePointOAuthConfig::new);
        CONFIG_FACTORIES.put("googledrive", GoogleDriveOAuthConfig::new);
        CONFIG_FACTORIES.put("azuredatalakestoragegen2", AzureDataLakeStorageGen2OAuthConfig::new);
        CONFIG_FACTORIES.put("tableau-server", TableauServerOAuthConfig::new);
        CONFIG_FACTORIES.put("slack", SlackOAuthConfig::new);
        // It gets its own issuer even though the class inherits every setting from
        // TableauServerOAuthConfig.
        CONFIG_FACTORIES.put("tableau-online-authorization-server", TableauOnlineAuthorizationServerOAuthConfig::new);
        CONFIG_FACTORIES.put("msolap", MSASOAuthConfig::new);
    }

    /**
     * The mock config for the connection's config id; the issuer is the id's class, e.g.
     * "snowflake" for "snowflake:default".
     */
    public static IOAuthConfig getOAuthConfig(Map<String, String> connAttrs) {
        // OAuthConfigRegistry derives the id from the connection attributes; the match below is
        // exact, so an id that is not in the table throws.
        String oauthConfigId = OAuthConfigRegistry.getOAuthConfigId(connAttrs);
        Supplier<BaseOAuthConfig> factory = CONFIG_FACTORIES.get(oauthConfigId);
        if (factory == null) {
            throw new NoSuchElementException("OAuthConfig with Id:  " + oauthConfigId + " is not registered.");
        }
        String baseUrl = System.getProperty(MOCK_SERVER_URL_PROPERTY, DEFAULT_MOCK_SERVER_URL);
        // An id with no colon comes back whole, so "msolap" becomes the issuer msolap.
        String issuer = oauthConfigId.split(":")[0];
        BaseOAuthConfig config = factory.get();
        // This must run after construction because it overwrites the endpoints the constructor
        // set; the Salesforce override turns them back into paths.
        config.useMockTestingServer(baseUrl, issuer, MOCK_CLIENT_ID, MOCK_CLIENT_SECRET);
        return config;
    }
}
