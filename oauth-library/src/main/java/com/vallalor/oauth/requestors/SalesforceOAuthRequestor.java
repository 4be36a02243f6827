/*
 * Adds Salesforce-specific behaviour to the base OAuth requestor. It sets the prompt and
 * login_hint parameters on the authorization URL and picks the host that request URIs are built
 * against. It also retries code-for-token exchange and token refresh when they fail. Code exchange
 * tries up to three hosts in order: the connection's "instanceurl" attribute, the configured
 * production instance, then the configured sandbox instance. Each candidate host is prepended to
 * the config's token URI. Token extraction adds a fixed lifetime and, when requested, the server
 * host and client credentials.
 */
package com.vallalor.oauth.requestors;

import com.google.api.client.auth.oauth2.TokenResponse;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.vallalor.oauth.configs.SalesforceOAuthConfig;
import com.vallalor.oauth.constants.OAuthConstants;
import com.vallalor.oauth.interfaces.IOAuthConfig;
import com.vallalor.oauth.service.OAuthConfigRegistry;
import com.vallalor.oauth.utils.AuthorizationCodeRequestUrlWrapper;
import com.vallalor.oauth.utils.parsers.ClientConfigurationParser;

import java.io.IOException;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Implement OAuth Operations specific to Salesforce.
 */
@Component
public class SalesforceOAuthRequestor extends BaseOAuthRequestor {

    private static final Logger LOGGER = LoggerFactory.getLogger(SalesforceOAuthRequestor.class);

    @Override
    public String getOAuthUsername(Map<String, String> providedAttrs, IOAuthConfig oauthConfig) throws IOException {
        LOGGER.info("Trying to get OAuth username for Salesforce.");
        // The "instanceurl" attribute is passed on as the identity URL; what happens when it is
        // absent is up to the base class's retry method.
        String identityUrl = providedAttrs.get("instanceurl");
        return getOAuthUsernameWithRetry(providedAttrs, identityUrl, oauthConfig);
    }


    /**
     * add the force prompt param and, if a username is provided, the login hint to the auth code request.
     *
     * @param providedAttrs map containing attributes needed to complete auth code request
     * @param oauthConfig   the oauthconfig we will be using to get the required things we need for the request
     * @param redirectUri   the uri we are going to be redirecting to upon generating the auth code request.
     * @return a wrapped authorization code request URL.
     * @throws NoSuchAlgorithmException
     */
    @Override
    public AuthorizationCodeRequestUrlWrapper createAuthorizationCodeRequestUrl(Map<String, String> providedAttrs,
                                                                                IOAuthConfig oauthConfig,
                                                                                String redirectUri)
            throws NoSuchAlgorithmException, IOException {
        AuthorizationCodeRequestUrlWrapper url = super.createAuthorizationCodeRequestUrl(providedAttrs, oauthConfig, redirectUri);
        // Setting a parameter on the request URL replaces any value of that name, so the config's
        // prompt value overrides whatever the base class put there.
        url.getRequestUrl().set("prompt", SalesforceOAuthConfig.getForcePromptParam());

        // Use the provided username as the login hint.
        String loginHint = providedAttrs.get("username");
        // A null or empty username adds no login_hint parameter at all, rather than an empty one.
        if (!Strings.isNullOrEmpty(loginHint)) {
            url.getRequestUrl().set("login_hint", loginHint);
        }
        return url;
    }

    @Override
    protected void createOAuthRequestUri(StringBuilder baseUri, Map<String, String> providedAttrs, IOAuthConfig oauthConfig) {
        // The cast requires a SalesforceOAuthConfig; any other config type fails here with a
        // ClassCastException. The private overload falls back to the production instance when no
        // instance URL is given.
        createOAuthRequestUri(baseUri, providedAttrs, (SalesforceOAuthConfig) oauthConfig);
    }

    @Override
    protected TokenResponse exchangeAuthorizationCodeForTokens(Map<String, String> providedConnectionAttrs, String authCode, String redirectUri) throws IOException {
        IOAuthConfig oauthConfig = OAuthConfigRegistry.getOAuthConfig(providedConnectionAttrs);
        try {
            return exchangeAuthorizationCodeForTokensWithAttrs(providedConnectionAttrs, authCode, redirectUri, oauthConfig);
        } catch (IOException e) {
            LOGGER.trace("caught custom instanceUrl error: " + e.getMessage());
            LOGGER.info("Token request to custom instanceUrl failed, retry using production instanceUrl");
            // The first failure is kept so it can be rethrown if the fallbacks also fail.
            IOException firstTry = e;
            try {
                // This call tries production and then sandbox. If both fail, it throws the
                // production error.
                return exchangeAuthorizationCodeForTokensWithConfig(providedConnectionAttrs, authCode, redirectUri, oauthConfig);
            } catch (IOException e1) {
                // If a custom instance URL was present and its request failed, that error wins.
                // Only when the attribute was missing does the fallback's production error
                // propagate. For example, an empty instanceurl raises
                // InstanceUrlNotProvidedException; if production and sandbox then both fail, the
                // production error is thrown.
                if (!(firstTry instanceof InstanceUrlNotProvidedException)) {
                    LOGGER.info("Token request to production/test instanceUrl failed, re-raising custom instanceUrl error");
                    throw firstTry;
                }
                throw e1;
            }
        }
    }

    private TokenResponse exchangeAuthorizationCodeForTokensWithAttrs(Map<String, String> providedConnectionAttrs,
                                                                      String authCode, String redirectUri, IOAuthConfig oauthConfig) throws IOException {
        LOGGER.info("Token request to the provided connection attribute instanceUrl to retrieve oauth tokens");
        // The flags select the connection's instanceurl attribute (useConnectionAttrs true), so
        // isSandbox is not consulted.
        return exchangeAuthorizationCodeForTokensImpl(providedConnectionAttrs,
                (SalesforceOAuthConfig) oauthConfig, authCode, redirectUri, false, true);
    }

    private TokenResponse exchangeAuthorizationCodeForTokensWithConfig(Map<String, String> providedConnectionAttrs,
                                                                       String authCode, String redirectUri,
                                                                       IOAuthConfig oauthConfig) throws IOException {

        // Production is tried before sandbox. Only the production error is ever reported, and a
        // sandbox failure is discarded.
        IOException firstTry;
        try {
            LOGGER.info("Token request to production instanceUrl to retrieve oauth tokens");
            return exchangeAuthorizationCodeForTokensImpl(providedConnectionAttrs,
                    (SalesforceOAuthConfig) oauthConfig, authCode, redirectUri, false, false);
        } catch (IOException e1) {
            firstTry = e1;
            LOGGER.info("Token request to production instanceUrl failed, retry using sandbox instanceUrl");
        }

        try {
            return exchangeAuthorizationCodeForTokensImpl(providedConnectionAttrs,
                    (SalesforceOAuthConfig) oauthConfig, authCode, redirectUri, true, false);
        } catch (IOException e2) {
            LOGGER.info("Token request to sandbox instanceUrl failed, re-raising production instanceUrl error");
            throw firstTry;
        }

    }

    /**
     * Take a token response from the OAuth service and return the string token values
     * in a map.
     *
     * @param oauthTokenResponse        The response from a token request.
     * @param providedConnectionAttrs   The attributes provided in the original connection.
     * @return                          A map of OAuth token keys to values.
     * @throws IOException
     */
    @Override
    @VisibleForTesting
    public Map<String, String> extractRequestedOAuthTokensFromResponse(
            TokenResponse oauthTokenResponse, Map<String, String> providedConnectionAttrs) throws IOException {
        // The response's "grant_type" entry must hold a GrantType value; any other type fails this
        // cast.
        OAuthConstants.GrantType grantType = (OAuthConstants.GrantType) oauthTokenResponse.get("grant_type");
        IOAuthConfig oauthConfig = OAuthConfigRegistry.getOAuthConfig(providedConnectionAttrs);
        Set<String> requestedOAuthTokenKeyset = oauthConfig.getRequestedOAuthKeys(grantType);

        // The base map is extended in place, so keys added below overwrite any of the same name.
        Map<String, String> result = super.extractRequestedOAuthTokensFromResponse(oauthTokenResponse, providedConnectionAttrs);

        // Fixed access token lifetime in seconds.
        result.put("access-token-expires-in", "3600");

        if (requestedOAuthTokenKeyset.contains("server")) {
            String identityUrl = result.get("instanceurl");
            String server = new URL(identityUrl).getHost();
            result.put("server", server);
        }

        // Both keys must be requested; requesting only one of them adds neither.
        if (requestedOAuthTokenKeyset.contains("CLIENTID") && requestedOAuthTokenKeyset.contains("CLIENTSECRET")) {
            LOGGER.debug("Both Client ID and Client Secret requested. Returning both values.");
            result.put("CLIENTID", ClientConfigurationParser.getClientId(providedConnectionAttrs, oauthConfig));
            LOGGER.debug("Successfully put in the client id.");
            result.put("CLIENTSECRET", ClientConfigurationParser.getClientSecret(providedConnectionAttrs, oauthConfig));
            LOGGER.debug("Successfully put in the client secret.");
        }

        return result;
    }

    /**
     * First try to refresh the token with normal default amounts of retry.
     * If this fails then retry once after a random delay of half a second to three seconds.
     */
    @Override
    public Map<String, String> refreshToken(Map<String, String> providedAttributes) throws IOException {
        try {
            // The first attempt uses the base class's own retry handling. Runtime exceptions are
            // caught too, so they also get the one extra attempt.
            return super.refreshToken(providedAttributes);
        } catch (IOException | RuntimeException e) {
            try {
                LOGGER.info("Salesforce token request failed, retrying");
                int maxSleepTimeMs = 2500;
                // Math.random() is in [0, 1), so the delay falls in [500, 3000) ms. For example, a
                // draw of 0.4 gives 1000 + 500 = 1500 ms.
                long randomSleepTimeMs = ((long) (maxSleepTimeMs * Math.random())) + 500L;

                try {
                    Thread.sleep(randomSleepTimeMs);
                } catch (InterruptedException ie) {
                    // An interruption only cuts the delay short; the second attempt still runs.
                    LOGGER.warn("Thread sleep interrupted, exception: ", ie);
                }
                return super.refreshToken(providedAttributes);

            } catch (IOException | RuntimeException e2) {
                LOGGER.warn("Second Salesforce token request failed", e2);
                // The first attempt's exception is dropped, and only the second failure reaches
                // the caller.
                throw e2;
            }
        }

    }

    @VisibleForTesting
    protected TokenResponse exchangeAuthorizationCodeForTokensImpl(Map<String, String> providedConnectionAttrs,SalesforceOAuthConfig oauthConfig,
                                                   String authCode, String redirectUri, boolean isSandbox, boolean useConnectionAttrs) throws IOException {
        StringBuilder tokenUriBuilder = new StringBuilder(oauthConfig.getTokenUri());
        createOAuthRequestUriForAuthCodeTokenExchange(tokenUriBuilder, providedConnectionAttrs, oauthConfig, isSandbox, useConnectionAttrs);
        String tokenUri = tokenUriBuilder.toString();
        return exchangeAuthorizationCodeForTokens(oauthConfig, tokenUri, providedConnectionAttrs, authCode, redirectUri);
    }

    private void createOAuthRequestUri(StringBuilder baseUri, Map<String, String> providedConnectionAttrs,
                                       SalesforceOAuthConfig oauthConfig) {
        LOGGER.info("Setting up the request url for Salesforce.");
        String customDomainUrl = providedConnectionAttrs.get("instanceurl");

        // Unlike the token-exchange path, a missing instance URL here silently falls back to
        // production instead of throwing.
        if (customDomainUrl == null || customDomainUrl.isEmpty()) {
            LOGGER.debug("No instanceUrl provided, try to use the default one.");
            customDomainUrl = oauthConfig.getProductionInstanceUrl();
        }
        validateInstanceUrl(oauthConfig, customDomainUrl);
        buildRequestUri(baseUri, customDomainUrl);
    }

    private void createOAuthRequestUriForAuthCodeTokenExchange(StringBuilder baseUri, Map<String, String> providedConnectionAttrs,
                                                               SalesforceOAuthConfig oauthConfig, boolean isSandbox,
                                                               boolean useConnectionAttrs) throws IOException {
        LOGGER.info("Setting up the request url for Salesforce.");
        String customDomainUrl = providedConnectionAttrs.get("instanceurl");

        // In attribute mode a missing instanceurl throws the marker exception, which the caller
        // uses to choose which error to report.
        if (useConnectionAttrs) {
            if (customDomainUrl == null || customDomainUrl.isEmpty()) {
                String errorMessage = "instanceUrl is not provided, retrying with the default one.";
                LOGGER.error(errorMessage);
                throw new InstanceUrlNotProvidedException(errorMessage);
            }
            validateInstanceUrl(oauthConfig, customDomainUrl);
        } else {
            // In default mode the connection's instanceurl is ignored even when present, and the
            // configured default is not run through validateInstanceUrl.
            String defaultInstanceUrl;
            LOGGER.debug("No instanceUrl provided, now using the default one.");
            if (isSandbox) {
                defaultInstanceUrl = oauthConfig.getSandboxInstanceUrl();
            } else {
                defaultInstanceUrl = oauthConfig.getProductionInstanceUrl();
            }
            customDomainUrl = defaultInstanceUrl;
        }
        buildRequestUri(baseUri, customDomainUrl);
    }

    private void buildRequestUri(StringBuilder baseUri, String customDomainUrl) {
        LOGGER.debug("Custom domain is supported. The instanceUrl being used for Salesforce is " + customDomainUrl);
        // An empty host raises IllegalArgumentException. This is not an IOException, so the retry
        // catches in the exchange methods let it pass straight through.
        if (customDomainUrl.isEmpty()) {
            String msg = String.format("Required attribute: %s is either missing or null.", "instanceurl");
            LOGGER.error(msg);
            throw new IllegalArgumentException(msg);
        }

        baseUri.insert(0, customDomainUrl);
    }

    /**
     * Being an IOException, it travels through the same catch blocks as request failures but can
     * still be told apart with instanceof.
     */
    static class InstanceUrlNotProvidedException extends IOException {
        InstanceUrlNotProvidedException() {
            super();
        }

        InstanceUrlNotProvidedException(String message) {
            super(message);
        }

        InstanceUrlNotProvidedException(String message, Throwable rootCauseIfKnown) {
            super(message, rootCauseIfKnown);
        }

        InstanceUrlNotProvidedException(Throwable rootCauseIfKnown) {
            super(rootCauseIfKnown);
        }
    }
}
