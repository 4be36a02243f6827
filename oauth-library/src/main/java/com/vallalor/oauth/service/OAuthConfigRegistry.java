/*
 * Resolves the OAuth settings for a connection from its attribute map. A lookup first builds an id
 * from the connection's class and optional config id, then checks an in-memory map of built-in and
 * registered plugin configs. If the id is not in that map, it falls back to XML configs from an
 * optional Spring-injected provider. XML configs are parsed with JAXB and accepted only if their
 * redirect URLs pass a desktop check. A system property can route every lookup to a mock registry
 * instead.
 */
package com.vallalor.oauth.service;

import com.vallalor.oauth.configs.AzureDataLakeStorageGen2OAuthConfig;
import com.vallalor.oauth.configs.BigQueryOAuthConfig;
import com.vallalor.oauth.configs.BoxOAuthConfig;
import com.vallalor.oauth.configs.DropboxOAuthConfig;
import com.vallalor.oauth.configs.GoogleAnalyticsOAuthConfig;
import com.vallalor.oauth.configs.GoogleDriveOAuthConfig;
import com.vallalor.oauth.configs.GoogleSheetsOAuthConfig;
import com.vallalor.oauth.configs.MSASOAuthConfig;
import com.vallalor.oauth.configs.OneDriveSharePointOAuthConfig;
import com.vallalor.oauth.configs.PluginOAuthConfig;
import com.vallalor.oauth.configs.SalesforceGenieOAuthConfig;
import com.vallalor.oauth.configs.SalesforceOAuthConfig;
import com.vallalor.oauth.configs.SlackOAuthConfig;
import com.vallalor.oauth.configs.SnowflakeOAuthConfig;
import com.vallalor.oauth.configs.TableauOnlineAuthorizationServerOAuthConfig;
import com.vallalor.oauth.configs.TableauServerOAuthConfig;
import com.vallalor.oauth.configs.mockauthorizationserver.MockOAuthConfigRegistry;
import com.vallalor.oauth.constants.DatasourceClassNames;
import com.vallalor.oauth.interfaces.IDynamicOAuthConfigProvider;
import com.vallalor.oauth.interfaces.IOAuthConfig;

import java.io.StringReader;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

@Component
public class OAuthConfigRegistry {
    private static final Logger LOGGER = LoggerFactory.getLogger(OAuthConfigRegistry.class);
    /**
     * Static copy of the injected provider, so the static lookup methods can reach it. It stays
     * null until init() runs on the Spring bean, and dynamic lookups are skipped while it is null.
     */
    private static IDynamicOAuthConfigProvider s_dynamicOAuthConfigProvider;

    /**
     * Optional, so the bean still starts when no provider bean exists; in that case only the
     * static map and the mock registry can supply configs.
     */
    @Autowired(required = false)
    private IDynamicOAuthConfigProvider m_dynamicOAuthConfigProvider;

    @PostConstruct
    public void init() {
        // Publishes the injected instance to the static field after injection has finished.
        s_dynamicOAuthConfigProvider = m_dynamicOAuthConfigProvider;
    }

    // Map of all the static oauth configs supported by platform.
    public static final ConcurrentHashMap<String, IOAuthConfig> STATIC_CONFIG_MAP = new ConcurrentHashMap<String, IOAuthConfig> () {{
        // Several entries are aliases for the same config type, such as "snowflake" and
        // "snowflake:default", or "bigquery" and "googlebigquery". Each key gets its own instance.
        // Plugin configs are added at runtime by registerPluginOAuthConfig, so the map must stay
        // concurrent.
        put("snowflake", new SnowflakeOAuthConfig());
        put("snowflake:default", new SnowflakeOAuthConfig());
        put("salesforce", new SalesforceOAuthConfig());
        put("salesforce-genie", new SalesforceGenieOAuthConfig());
        put("bigquery", new BigQueryOAuthConfig());
        put("googlebigquery", new BigQueryOAuthConfig());
        put("google-analytics", new GoogleAnalyticsOAuthConfig());
        put("google-sheets", new GoogleSheetsOAuthConfig());
        put("box", new BoxOAuthConfig());
        put("dropbox", new DropboxOAuthConfig());
        put("onedrivesharepoint", new OneDriveSharePointOAuthConfig());
        put("googledrive", new GoogleDriveOAuthConfig());
        put("azuredatalakestoragegen2", new AzureDataLakeStorageGen2OAuthConfig());
        put("tableau-server", new TableauServerOAuthConfig());
        put("slack", new SlackOAuthConfig());
        put("tableau-online-authorization-server", new TableauOnlineAuthorizationServerOAuthConfig());
        put("msolap", new MSASOAuthConfig());
    }};

    /**
     * Returns null instead of throwing when the XML cannot be parsed or its redirect URLs fail
     * validation, so callers must check for null.
     */
    public static IOAuthConfig parseOAuthConfig(String oauthConfig) {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // These features make the reader reject any DOCTYPE declaration and skip external
            // entities and external DTDs. A config containing a DOCTYPE ends in the SAXException
            // branch below.
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Source xmlSource = new SAXSource(spf.newSAXParser().getXMLReader(), new InputSource(new StringReader(oauthConfig)));
            // A new JAXB context is built on every call, so nothing is shared between threads.
            JAXBContext jaxbContext = JAXBContext.newInstance(PluginOAuthConfig.class);
            Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
            PluginOAuthConfig config = (PluginOAuthConfig) jaxbUnmarshaller.unmarshal(xmlSource);
            // A config that parses but fails this check is logged with its dbclass and treated the
            // same as a parse failure.
            if (config.isRedirectUrlsValidForDesktop()) {
                return config;
            } else {
                LOGGER.error(String.format("Failed to validate the redirect uri for class: %s.", config.getDbclass()));
                return null;
            }
        } catch (ParserConfigurationException | SAXException | JAXBException e) {
            LOGGER.error("Error registering oauth-config(xml) for plugin connector: ", e);
            return null;
        }
    }

    /**
     * Returns true when the class is already present, without parsing, so the first registration
     * for a key wins. Returns false only when parsing fails, and then the map is left unchanged.
     */
    public static boolean registerPluginOAuthConfig(String dbClass, String oauthConfig) {
        if (STATIC_CONFIG_MAP.containsKey(dbClass)) {
            LOGGER.info("OAuth Plugin class  " + dbClass + " is already registered, skipping.");
            return true;
        }

        IOAuthConfig config = parseOAuthConfig(oauthConfig);
        if (config == null) {
            return false;
        }
        // The plugin config is keyed by the given dbClass. That key is found later only if
        // getOAuthConfigId produces the same string.
        STATIC_CONFIG_MAP.put(dbClass, config);
        return true;
    }

    public static IOAuthConfig getOAuthConfig(Map<String, String> connAttrs) {
        // When the property is "true" (ignoring case), this branch returns whatever the mock
        // registry gives, bypassing the static map and the dynamic provider.
        if (Boolean.parseBoolean(System.getProperty("oauthserver.useMockTestingAuthorizationServer"))) {
            LOGGER.info("OAUTHSERVER_USE_MOCK_TESTING_AUTH_SERVER is true, using mock OAuth configs instead of production configs.");
            return MockOAuthConfigRegistry.getOAuthConfig(connAttrs);
        } else {
            String oauthConfigId = getOAuthConfigId(connAttrs);
            // A key in the static map always wins over a site config with the same id.
            if (STATIC_CONFIG_MAP.containsKey(oauthConfigId)) {
                return STATIC_CONFIG_MAP.get(oauthConfigId);
            }
            IOAuthConfig config = null;
            if (s_dynamicOAuthConfigProvider != null) {
                // Site configs are fetched and parsed again on every lookup. The result is not
                // stored in STATIC_CONFIG_MAP.
                Map<String, String> dynamicOAuthConfigs = s_dynamicOAuthConfigProvider.getSiteOAuthConfigs();
                if (dynamicOAuthConfigs.containsKey(oauthConfigId)) {
                    config = parseOAuthConfig(dynamicOAuthConfigs.get(oauthConfigId));
                }
            }
            // This is reached both when no site config has this id and when the one found fails
            // parsing or validation.
            if (config == null) {
                throw new NoSuchElementException("OAuthConfig with Id:  " + getOAuthConfigId(connAttrs) + " is not registered.");
            }
            return config;
        }
    }

    /**
     * Example: class "snowflake" with oauth-config-id "default" gives "snowflake:default". With no
     * config id, or an empty one, it gives "snowflake".
     */
    public static String getOAuthConfigId(Map<String, String> connAttrs) {
        String dsClass = connAttrs.get("class");
        // Cloudfiles have the same provider name for the oauth config.
        if (DatasourceClassNames.isValidCloudFileClass(dsClass)) {
            dsClass = DatasourceClassNames.getCloudfileProviderFromClassName(dsClass);
        }
        String configId = connAttrs.getOrDefault("oauth-config-id", "");
        // Without a config id, the class alone is the id.
        return configId.isEmpty() ? dsClass : dsClass + ":" + configId;
    }
}
