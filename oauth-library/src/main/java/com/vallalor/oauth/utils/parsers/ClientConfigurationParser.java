/*
 * Resolves OAuth client settings (secret, id, redirect URI and scopes) for a connection. Each
 * value comes from the caller's connection attribute map when present, otherwise from the
 * IOAuthConfig entry named by the "oauth-client" attribute. Every method is static and
 * independent, so call order does not matter. When MockOAuthConfigHelper reports the mock testing
 * server, the secret, id and redirect URI come from the config even if the attributes supply them;
 * scope resolution skips that check.
 */
package com.vallalor.oauth.utils.parsers;

import com.vallalor.oauth.configs.mockauthorizationserver.MockOAuthConfigHelper;
import com.vallalor.oauth.interfaces.IOAuthConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.logging.log4j.util.Strings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientConfigurationParser {

    private final static Logger LOGGER = LoggerFactory.getLogger(ClientConfigurationParser.class);

    /**
     * Returns the CLIENTSECRET attribute unless it is null, empty or whitespace, or the mock
     * server is active; in those cases it returns the config's secret for the oauth-client entity
     * instead.
     */
    public static String getClientSecret(Map<String, String> providedConnectionAttrs, IOAuthConfig oauthConfig) {
        String oauthEntity = providedConnectionAttrs.get("oauth-client");
        String clientSecret = providedConnectionAttrs.get("CLIENTSECRET");
        if (Strings.isBlank(clientSecret) || MockOAuthConfigHelper.isUsingMockTestingServer(oauthConfig)) {
            LOGGER.info("No client secret is passed into oauth service, get it from oauth config.");
            clientSecret = oauthConfig.getClientSecret(oauthEntity);
        }
        else {
            LOGGER.info("Get client secret from provided connection attributes.");
        }
        return clientSecret;
    }

    /**
     * Resolves the id the same way as getClientSecret, using the CLIENTID attribute and the
     * config's client ID.
     */
    public static String getClientId(Map<String, String> providedConnectionAttrs, IOAuthConfig oauthConfig) {
        LOGGER.info("Detected we are not going to be using the override value from the config.");
        String oauthEntity = providedConnectionAttrs.get("oauth-client");
        String clientId = providedConnectionAttrs.get("CLIENTID");
        if (Strings.isBlank(clientId) || MockOAuthConfigHelper.isUsingMockTestingServer(oauthConfig)) {
            LOGGER.info("No client id is passed into oauth service, get it from oauth config.");
            clientId = oauthConfig.getClientID(oauthEntity);
        }
        else {
            LOGGER.info("Get client id from provided connection attributes.");
        }
        return clientId;
    }

    public static String getRedirectUri(Map<String, String> providedConnectionAttrs, IOAuthConfig oauthConfig) {
        String oauthEntity = providedConnectionAttrs.get("oauth-client");
        String redirectUri = providedConnectionAttrs.get("REDIRECT_URI");
        if (Strings.isBlank(redirectUri) || MockOAuthConfigHelper.isUsingMockTestingServer(oauthConfig)) {
            LOGGER.info("No redirect url is passed into oauth service get it from oauth config.");
            // A null array from the config gives a null redirect URI; otherwise only the first
            // registered URI is used.
            if (oauthConfig.getRedirectUris(oauthEntity) == null) {
                LOGGER.info("The oauth config does not register any redirect url for " + oauthEntity);
                redirectUri = null;
            }
            else {
                redirectUri = oauthConfig.getRedirectUris(oauthEntity)[0];
            }
        }
        else {
            LOGGER.info("Get redirect url from provided connection attributes.");
        }
        return redirectUri;
    }

    /**
     * Unlike the other getters, the mock-server check plays no part here: attribute scopes always
     * win when they are non-blank.
     */
    public static List<String> getScopes(Map<String, String> providedConnectionAttrs, IOAuthConfig oauthConfig) throws MalformedURLException {
        String oauthScopes = providedConnectionAttrs.get("oauth-scopes");
         List<String> scopes;
        if (Strings.isBlank(oauthScopes)) {
            LOGGER.info("No scopes passed into the oauth request, will retrieve scopes from the oauth config.");
            // The list is copied into an ArrayList because Arrays.asList is fixed-size and the
            // SharePoint branch below appends to it.
            scopes = new ArrayList<>(Arrays.asList(oauthConfig.getScopes()));
            if ("cdata_sharepoint".equals(providedConnectionAttrs.get("class"))) {
                String server = providedConnectionAttrs.get("server");
                if (!Strings.isBlank(server)) {
                    URL serverUrl = new URL(server);
                    String oauthScopeFromServer = String.format("%s://%s/%s", serverUrl.getProtocol(), serverUrl.getHost(), "AllSites.Manage");
                    scopes.add(oauthScopeFromServer);
                }
            }
            LOGGER.info("Using scopes that were retrieved from oauth config: " + scopes);
        }
        else {
            // Splits on commas and trims each entry, so " read, write " gives [read, write]; empty
            // entries, as in "a,,b", are kept as empty strings.
            scopes = Arrays.stream(oauthScopes.split(",")).map(String::trim).collect(Collectors.toList());
            LOGGER.info("Using scopes that were passed into the connection request: " + oauthScopes);
        }
        return scopes;
    }
}
