/*
 * Chooses which OAuth requestor bean handles a connection, based on its class attribute. Built-in
 * Google, Salesforce, Snowflake, Tableau Server and Slack classes map straight to their own
 * requestor beans. Any other class is sent to the Galop requestor when asked. Otherwise it falls
 * back to the base requestor once OAuthConfigRegistry confirms a config exists. A Google Drive
 * cloud-file class is the exception and also gets the Google requestor.
 */
package com.vallalor.oauth.service;

import com.vallalor.oauth.constants.DatasourceClassNames;
import com.vallalor.oauth.interfaces.IOAuthRequestor;
import com.vallalor.oauth.requestors.BaseOAuthRequestor;
import com.vallalor.oauth.requestors.GalopRequestor;
import com.vallalor.oauth.requestors.GoogleRequestor;
import com.vallalor.oauth.requestors.SalesforceOAuthRequestor;
import com.vallalor.oauth.requestors.SlackOAuthRequestor;
import com.vallalor.oauth.requestors.SnowflakeOAuthRequestor;
import com.vallalor.oauth.requestors.TableauServerOAuthRequestor;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class OAuthRequestorRegistry {
    private static final Logger LOGGER = LoggerFactory.getLogger(OAuthRequestorRegistry.class);

    @Autowired
    private GoogleRequestor m_googleRequestor;
    @Autowired
    private GalopRequestor m_galopRequestor;
    @Autowired
    @Qualifier("baseOAuthRequestor")
    private BaseOAuthRequestor m_baseOAuthRequestor;
    @Autowired
    private SalesforceOAuthRequestor m_salesforceOAuthRequestor;
    @Autowired
    private SnowflakeOAuthRequestor m_snowflakeOAuthRequestor;
    @Autowired
    private TableauServerOAuthRequestor m_tableauServerOAuthRequestor;
    @Autowired
    private SlackOAuthRequestor m_slackOAuthRequestor;

    /**
     * A missing "class" attribute makes dbClass null, and the first equals call then throws
     * NullPointerException.
     */
    public IOAuthRequestor getOAuthRequestor(Map<String, String> connAttrs, boolean useGalop) {
        String dbClass = connAttrs.get("class");
        // The fixed class names are matched before useGalop is checked, so these classes never use
        // Galop even when it is requested.
        if (dbClass.equals("bigquery")
                || dbClass.equals("google-sheets")
                || dbClass.equals("google-analytics")
                || dbClass.equals("googlebigquery")) {
            return m_googleRequestor;
        } else if (dbClass.equals("salesforce") || dbClass.equals("salesforce-genie")) {
            return m_salesforceOAuthRequestor;
        } else if (dbClass.equals("snowflake") || dbClass.equals("snowflake:default")) {
            return m_snowflakeOAuthRequestor;
        } else if (dbClass.equals("tableau-server")) {
            return m_tableauServerOAuthRequestor;
        } else if (dbClass.equals("slack")) {
            return m_slackOAuthRequestor;
        } else if (useGalop) {
            LOGGER.info("Getting the oauth provider for " + dbClass + ". Using oauth proxy: Galop.");
            return m_galopRequestor;
        } else if (OAuthConfigRegistry.getOAuthConfig(connAttrs) != null) {
            if (DatasourceClassNames.isValidCloudFileClass(dbClass)) {
                dbClass = DatasourceClassNames.getCloudfileProviderFromClassName(dbClass);
                // Cloud-file classes are first reduced to their provider name. Only "googledrive"
                // leaves the base requestor.
                if (dbClass.equals("googledrive")) {
                    return m_googleRequestor;
                }
            }
            return m_baseOAuthRequestor;
        } else {
            throw new IllegalArgumentException("OAuthConfig with Id:  " + OAuthConfigRegistry.getOAuthConfigId(connAttrs) + " is not registered.");
        }
    }

    /**
     * Same dispatch with Galop turned off.
     */
    public IOAuthRequestor getOAuthRequestor(Map<String, String> connAttrs) {
        return getOAuthRequestor(connAttrs, false);
    }
}
