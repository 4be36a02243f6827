/*
 * Runs the OAuth 2 authorization code flow for a connection's attribute map, with the provider
 * config looked up from the same map through OAuthConfigRegistry. A browser sign-in starts a local
 * AuthenticationCodeReceiver, builds the authorization URL with a random state and an optional
 * PKCE challenge, opens the system browser, waits for the redirect, checks it and exchanges the
 * code at the token endpoint. Refresh and the code-only exchange go through the same token request
 * path. Every token response ends in extractRequestedOAuthTokensFromResponse, which turns it into
 * the string map the connection stores. Subclasses change the flow by overriding the protected
 * endpoint, request URL, token sending and extraction hooks.
 */
package com.vallalor.oauth.requestors;

import com.google.api.client.auth.oauth2.AuthorizationCodeRequestUrl;
import com.google.api.client.auth.oauth2.AuthorizationCodeTokenRequest;
import com.google.api.client.auth.oauth2.RefreshTokenRequest;
import com.google.api.client.auth.oauth2.TokenRequest;
import com.google.api.client.auth.oauth2.TokenResponse;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpBackOffIOExceptionHandler;
import com.google.api.client.http.HttpBackOffUnsuccessfulResponseHandler;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.common.base.Strings;
import com.vallalor.oauth.constants.Capabilities;
import com.vallalor.oauth.constants.OAuthConstants;
import com.vallalor.oauth.interfaces.IOAuthConfig;
import com.vallalor.oauth.interfaces.IOAuthRequestor;
import com.vallalor.oauth.service.OAuthConfigRegistry;
import com.vallalor.oauth.utils.AuthorizationCodeRequestUrlWrapper;
import com.vallalor.oauth.utils.HttpsProxyHelper;
import com.vallalor.oauth.utils.parsers.ClientConfigurationParser;
import com.vallalor.oauth.utils.receivers.AuthenticationCodeReceiver;

import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * The plain OAuth 2 authorization code flow: browser sign-in through a local redirect receiver,
 * code exchange with PKCE where the config asks for it, refresh and user name lookup. Provider
 * requestors extend it where their provider differs.
 */
@Component
public class BaseOAuthRequestor implements IOAuthRequestor {
    private static final Logger LOGGER = LoggerFactory.getLogger(BaseOAuthRequestor.class);

    /** The attribute that brings the PKCE code verifier of an authorization URL to the exchange. */
    private static final String CODE_VERIFIER_ATTR = "code-verifier";
    private static final JsonFactory JSON_FACTORY = GsonFactory.getDefaultInstance();
    /**
     * How long getOAuthTokens waits for the browser redirect before failing with an IOException.
     */
    private static final long AUTHORIZATION_TIMEOUT_MINUTES = 5;
    /**
     * Retries set on the user info request, each after an exponential back-off.
     */
    private static final int USERNAME_RETRIES = 3;
    /**
     * One generator serves both the state and the PKCE verifier; a SecureRandom may be shared
     * across threads.
     */
    private static final SecureRandom s_random = new SecureRandom();
    // The connection's result keys and the token response fields they are read from.
    private static final Map<String, String> RESPONSE_FIELDS = Map.of(
            "ACCESSTOKEN", "access_token",
            "REFRESHTOKEN", "refresh_token",
            "instanceurl", "instance_url");

    /**
     * The receiver of the sign-in in progress, or null; volatile so that cancelLogin on another
     * thread sees what getOAuthTokens set.
     */
    private volatile AuthenticationCodeReceiver m_receiver;

    @Override
    public Map<String, String> getOAuthTokens(Map<String, String> providedConnectionAttrs) throws IOException {
        IOAuthConfig oauthConfig = OAuthConfigRegistry.getOAuthConfig(providedConnectionAttrs);
        URI configuredRedirect = URI.create(Strings.nullToEmpty(ClientConfigurationParser.getRedirectUri(providedConnectionAttrs, oauthConfig)));
        String host = configuredRedirect.getHost() != null ? configuredRedirect.getHost() : "localhost";
        String path = Strings.isNullOrEmpty(configuredRedirect.getPath()) ? "/" : configuredRedirect.getPath();
        AuthenticationCodeReceiver receiver = new AuthenticationCodeReceiver(host, configuredRedirect.getPort(), path);
        // The server must run before the redirect URI is built, because that URI takes its port
        // from receiver.getPort() and not from the configured redirect.
        receiver.startServer();
        // Set only after startServer returns, so a cancel before this point finds null and does
        // nothing.
        m_receiver = receiver;
        try {
            // Rebuilt as plain http with the receiver's port; this exact string goes into both the
            // authorization URL and the code exchange, since the token endpoint compares the two.
            String redirectUri = new URI("http", null, host, receiver.getPort(), path, null, null).toString();
            AuthorizationCodeRequestUrlWrapper requestUrl = createAuthorizationCodeRequestUrl(providedConnectionAttrs, oauthConfig, redirectUri);
            openBrowser(requestUrl.getRequestUrlString());
            // Blocks for up to AUTHORIZATION_TIMEOUT_MINUTES; the code below reads error, state
            // and code from the returned map.
            Map<String, String> result = receiver.waitForResult(AUTHORIZATION_TIMEOUT_MINUTES, TimeUnit.MINUTES);
            if (result.get("error") != null) {
                throw new IOException("The authorization server returned an error: " + result.get("error"));
            }
            // The returned state must equal the one generated for this URL and a code must be
            // present, so a redirect carrying any other state is rejected before an exchange.
            if (!requestUrl.getRequestUrl().getState().equals(result.get("state")) || result.get("code") == null) {
                throw new IOException("The authorization redirect does not belong to this sign-in.");
            }
            // A copy carries the PKCE verifier to the exchange without changing the caller's map;
            // token extraction still reads the caller's original attributes.
            Map<String, String> exchangeAttrs = new HashMap<>(providedConnectionAttrs);
            // With PKCE off the verifier is empty, and the exchange then adds no code_verifier.
            exchangeAttrs.put(CODE_VERIFIER_ATTR, requestUrl.getCodeVerifier());
            TokenResponse response = exchangeAuthorizationCodeForTokens(exchangeAttrs, result.get("code"), redirectUri);
            return extractTokens(response, OAuthConstants.GrantType.AUTHORIZATION_CODE, providedConnectionAttrs);
        } catch (TimeoutException | ExecutionException e) {
            throw new IOException("No authorization redirect arrived.", e);
        } catch (CancellationException e) {
            throw new IOException("The sign-in was cancelled.", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException cleared, so callers
            // further up can still see it.
            Thread.currentThread().interrupt();
            throw new IOException("The sign-in was interrupted.", e);
        } catch (URISyntaxException | NoSuchAlgorithmException e) {
            throw new IOException(e);
        } finally {
            // Runs on success and failure alike, so the listener is always stopped and cancelLogin
            // no longer reaches it.
            m_receiver = null;
            receiver.stopServer();
        }
    }

    @Override
    public void cancelLogin() {
        // Read once into a local, because getOAuthTokens may clear the field between the null
        // check and the cancel.
        AuthenticationCodeReceiver receiver = m_receiver;
        if (receiver != null) {
            LOGGER.info("Cancelling the pending sign-in.");
            receiver.cancel();
        }
    }

    @Override
    public AuthorizationCodeRequestUrlWrapper createAuthorizationCodeRequestUrl(Map<String, String> providedAttrs)
            throws NoSuchAlgorithmException, IOException {
        IOAuthConfig oauthConfig = OAuthConfigRegistry.getOAuthConfig(providedAttrs);
        // Uses the configured redirect URI as is, unlike getOAuthTokens, which puts in the local
        // receiver's address; to send PKCE through getOAuthTokensFromAuthCode the caller must put
        // the wrapper's verifier in the attributes under code-verifier.
        return createAuthorizationCodeRequestUrl(providedAttrs, oauthConfig,
                ClientConfigurationParser.getRedirectUri(providedAttrs, oauthConfig));
    }

    /**
     * The authorization URL with client id, redirect URI, scopes, a random state and, where the
     * config asks for PKCE, an S256 code challenge whose verifier the wrapper carries.
     */
    public AuthorizationCodeRequestUrlWrapper createAuthorizationCodeRequestUrl(Map<String, String> providedAttrs,
                                                                                IOAuthConfig oauthConfig,
                                                                                String redirectUri)
            throws NoSuchAlgorithmException, IOException {
        // The endpoint comes from getAuthorizationUri, so subclasses and custom domains change it
        // here; the state is 130 random bits written in base 32, at most 26 characters.
        AuthorizationCodeRequestUrl requestUrl = new AuthorizationCodeRequestUrl(getAuthorizationUri(providedAttrs, oauthConfig),
                ClientConfigurationParser.getClientId(providedAttrs, oauthConfig))
                .setRedirectUri(redirectUri)
                .setScopes(ClientConfigurationParser.getScopes(providedAttrs, oauthConfig))
                .setState(new BigInteger(130, s_random).toString(32));
        // Stays empty when the config does not require PKCE, so the wrapper then carries no
        // verifier to send.
        String codeVerifier = "";
        if (oauthConfig.getCapabilityValue(Capabilities.OAUTH_CAP_REQUIRE_PKCE)) {
            // 32 random bytes encode without padding to a 43-character base64url verifier, inside
            // the 43 to 128 characters PKCE allows.
            byte[] verifierBytes = new byte[32];
            s_random.nextBytes(verifierBytes);
            codeVerifier = Base64.getUrlEncoder().withoutPadding().encodeToString(verifierBytes);
            // The challenge is the base64url SHA-256 of the verifier's ASCII bytes, again 43
            // characters from a 32-byte digest; S256 tells the server to repeat this hash at the
            // exchange.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            requestUrl.set("code_challenge", Base64.getUrlEncoder().withoutPadding().encodeToString(digest));
            requestUrl.set("code_challenge_method", "S256");
        }
        return new AuthorizationCodeRequestUrlWrapper(requestUrl, codeVerifier);
    }

    @Override
    public Map<String, String> getOAuthTokensFromAuthCode(Map<String, String> providedAttrs, String authCode) throws IOException {
        IOAuthConfig oauthConfig = OAuthConfigRegistry.getOAuthConfig(providedAttrs);
        // Sends the configured redirect URI, which must match the one in the authorization URL
        // that produced authCode; a verifier goes along only if providedAttrs holds code-verifier.
        TokenResponse response = exchangeAuthorizationCodeForTokens(providedAttrs, authCode,
                ClientConfigurationParser.getRedirectUri(providedAttrs, oauthConfig));
        return extractTokens(response, OAuthConstants.GrantType.AUTHORIZATION_CODE, providedAttrs);
    }

    @Override
    public Map<String, String> refreshToken(Map<String, String> providedAttributes) throws IOException {
        IOAuthConfig oauthConfig = OAuthConfigRegistry.getOAuthConfig(providedAttributes);
        // A refresh needs no redirect URI, hence null; the refresh token comes from the
        // connection's REFRESHTOKEN attribute.
        TokenRequestBuilder builder = new TokenRequestBuilder(HttpsProxyHelper.getHttpTransport(), JSON_FACTORY,
                new GenericUrl(getTokenUri(providedAttributes, oauthConfig)), null, providedAttributes.get("REFRESHTOKEN"));
        TokenRequest request = new RefreshTokenRequest(builder.getHttpTransport(), builder.getJsonFactory(),
                builder.getTokenUrl(), builder.getAuthCodeOrRefreshToken());
        TokenResponse response = executeTokenRequest(request, builder, oauthConfig, providedAttributes);
        // Tagged as a refresh grant, so the config's refresh keys are returned; a response without
        // a new refresh token keeps the old one through the fallback in extraction.
        return extractTokens(response, OAuthConstants.GrantType.REFRESH_TOKEN, providedAttributes);
    }

    @Override
    public String getOAuthUsername(Map<String, String> providedAttrs, IOAuthConfig oauthConfig) throws IOException {
        // The empty URI passed through withConnectionDomain yields just the connection's domain
        // where the config allows one, else empty, and that prefixes the user info URI.
        return getOAuthUsernameWithRetry(providedAttrs, withConnectionDomain("", providedAttrs, oauthConfig), oauthConfig);
    }

    /**
     * Reads the user's name from the config's user info endpoint, prefixed by baseUrl when one is
     * given, with the connection's access token; failed requests are retried a few times.
     */
    protected String getOAuthUsernameWithRetry(Map<String, String> providedAttrs, String baseUrl, IOAuthConfig oauthConfig) throws IOException {
        HttpRequest request = HttpsProxyHelper.getHttpTransport().createRequestFactory()
                .buildGetRequest(new GenericUrl(Strings.nullToEmpty(baseUrl) + oauthConfig.getUserInfoUri()));
        request.getHeaders().setAuthorization("Bearer " + providedAttrs.get("ACCESSTOKEN"));
        request.setParser(JSON_FACTORY.createJsonObjectParser());
        // Both handlers below apply the back-off, to I/O errors and to unsuccessful HTTP responses
        // alike.
        request.setNumberOfRetries(USERNAME_RETRIES);
        request.setIOExceptionHandler(new HttpBackOffIOExceptionHandler(new ExponentialBackOff()));
        request.setUnsuccessfulResponseHandler(new HttpBackOffUnsuccessfulResponseHandler(new ExponentialBackOff()));
        // The field is named by the config; a value that is not a string, such as a numeric id, is
        // returned through toString.
        Object username = request.execute().parseAs(GenericJson.class).get(oauthConfig.getUsernameField());
        if (username == null) {
            throw new IOException("The user info response has no " + oauthConfig.getUsernameField() + ".");
        }
        return username.toString();
    }

    /**
     * Puts the connection's own domain in front of baseUri where the config supports a custom
     * domain: its instanceurl, else its server, https when it names no scheme.
     */
    protected void createOAuthRequestUri(StringBuilder baseUri, Map<String, String> providedAttrs, IOAuthConfig oauthConfig) {
        // Without the custom domain capability the URI stays as configured.
        if (!oauthConfig.getCapabilityValue(Capabilities.OAUTH_CAP_SUPPORTS_CUSTOM_DOMAIN)) {
            return;
        }
        String domain = providedAttrs.get("instanceurl");
        if (Strings.isNullOrEmpty(domain)) {
            domain = Strings.nullToEmpty(providedAttrs.get("server"));
        }
        if (!domain.contains("://")) {
            domain = "https://" + domain;
        }
        validateInstanceUrl(oauthConfig, domain);
        // Inserted at the front, so the config's URI must be a path such as /oauth/token for the
        // result to be a full URL.
        baseUri.insert(0, domain);
    }

    /**
     * Throws IllegalArgumentException unless instanceUrl is an http or https URL with a host.
     */
    protected void validateInstanceUrl(IOAuthConfig oauthConfig, String instanceUrl) {
        try {
            URL url = new URL(instanceUrl);
            // Both http and https pass the prefix check; a URL with an empty host is rejected like
            // a malformed one.
            if (url.getProtocol().startsWith("http") && !url.getHost().isEmpty()) {
                return;
            }
        } catch (MalformedURLException e) {
            // Malformed input is only logged at debug level and is then rejected below with the
            // same exception as other invalid URLs.
            LOGGER.debug("Malformed instance url: " + e.getMessage());
        }
        throw new IllegalArgumentException("Invalid instance url: " + instanceUrl);
    }

    protected TokenResponse exchangeAuthorizationCodeForTokens(Map<String, String> providedConnectionAttrs, String authCode, String redirectUri) throws IOException {
        IOAuthConfig oauthConfig = OAuthConfigRegistry.getOAuthConfig(providedConnectionAttrs);
        // The endpoint is resolved through getTokenUri, which subclasses may override.
        return exchangeAuthorizationCodeForTokens(oauthConfig, getTokenUri(providedConnectionAttrs, oauthConfig),
                providedConnectionAttrs, authCode, redirectUri);
    }

    protected TokenResponse exchangeAuthorizationCodeForTokens(IOAuthConfig oauthConfig, String tokenUri, Map<String, String> providedConnectionAttrs,
                                                               String authCode, String redirectUri) throws IOException {
        TokenRequestBuilder builder = new TokenRequestBuilder(HttpsProxyHelper.getHttpTransport(), JSON_FACTORY,
                new GenericUrl(tokenUri), redirectUri, authCode);
        TokenRequest request = new AuthorizationCodeTokenRequest(builder.getHttpTransport(), builder.getJsonFactory(),
                builder.getTokenUrl(), builder.getAuthCodeOrRefreshToken()).setRedirectUri(builder.getRedirectUrl());
        // Present only when the caller stored the PKCE verifier under code-verifier, as
        // getOAuthTokens does.
        String codeVerifier = providedConnectionAttrs.get(CODE_VERIFIER_ATTR);
        if (!Strings.isNullOrEmpty(codeVerifier)) {
            request.set("code_verifier", codeVerifier);
        }
        return executeTokenRequest(request, builder, oauthConfig, providedConnectionAttrs);
    }

    /**
     * The keys the config asks for the response's grant, from the response's fields, else from the
     * connection's attributes of the same name, with the issue time (epoch seconds) and expires-in.
     * The caller may add to the returned map.
     */
    public Map<String, String> extractRequestedOAuthTokensFromResponse(TokenResponse oauthTokenResponse,
                                                                      Map<String, String> providedConnectionAttrs) throws IOException {
        // Stored on the response by extractTokens before this call; it picks which keys the config
        // wants for this grant.
        OAuthConstants.GrantType grantType = (OAuthConstants.GrantType) oauthTokenResponse.get("grant_type");
        IOAuthConfig oauthConfig = OAuthConfigRegistry.getOAuthConfig(providedConnectionAttrs);
        Map<String, String> result = new HashMap<>();
        for (String key : oauthConfig.getRequestedOAuthKeys(grantType)) {
            // Only ACCESSTOKEN, REFRESHTOKEN and instanceurl can come from the response; every
            // other key comes only from the connection's attributes.
            Object value = RESPONSE_FIELDS.containsKey(key) ? oauthTokenResponse.get(RESPONSE_FIELDS.get(key)) : null;
            // Falls back to the connection's non-empty value, so e.g. a refresh response without
            // refresh_token keeps the existing REFRESHTOKEN; a key found in neither place is left
            // out.
            if (value == null && !Strings.isNullOrEmpty(providedConnectionAttrs.get(key))) {
                value = providedConnectionAttrs.get(key);
            }
            if (value != null) {
                result.put(key, value.toString());
            }
        }
        // Taken when the response is processed, not when the request was sent.
        result.put("access-token-issue-time", String.valueOf(Instant.now().getEpochSecond()));
        // Left out when the server gives no expires_in.
        if (oauthTokenResponse.getExpiresInSeconds() != null) {
            result.put("access-token-expires-in", oauthTokenResponse.getExpiresInSeconds().toString());
        }
        return result;
    }

    /** The authorization endpoint for the connection. */
    protected String getAuthorizationUri(Map<String, String> providedAttrs, IOAuthConfig oauthConfig) {
        return withConnectionDomain(oauthConfig.getAuthUri(), providedAttrs, oauthConfig);
    }

    /** The token endpoint for the connection. */
    protected String getTokenUri(Map<String, String> providedAttrs, IOAuthConfig oauthConfig) {
        return withConnectionDomain(oauthConfig.getTokenUri(), providedAttrs, oauthConfig);
    }

    /** The URI passed through createOAuthRequestUri, which may put the connection's domain in front. */
    private String withConnectionDomain(String uri, Map<String, String> providedAttrs, IOAuthConfig oauthConfig) {
        StringBuilder builder = new StringBuilder(uri);
        createOAuthRequestUri(builder, providedAttrs, oauthConfig);
        return builder.toString();
    }

    /**
     * Adds the client credentials as the config says and sends the request.
     */
    protected TokenResponse executeTokenRequest(TokenRequest request, TokenRequestBuilder builder, IOAuthConfig oauthConfig,
                                                Map<String, String> providedAttrs) throws IOException {
        // The builder decides from the config whether the credentials travel as a client
        // authentication object or as plain fields.
        builder.setClientAuthentication(oauthConfig, ClientConfigurationParser.getClientId(providedAttrs, oauthConfig),
                ClientConfigurationParser.getClientSecret(providedAttrs, oauthConfig));
        // Without an authentication object, id and secret are set as parameters of the token
        // request itself.
        if (builder.getClientAuthentication() != null) {
            request.setClientAuthentication(builder.getClientAuthentication());
        } else {
            request.set("client_id", builder.getClientId());
            request.set("client_secret", builder.getClientSecret());
        }
        return request.execute();
    }

    private Map<String, String> extractTokens(TokenResponse response, OAuthConstants.GrantType grantType,
                                              Map<String, String> providedAttrs) throws IOException {
        // Stored on the response because extractRequestedOAuthTokensFromResponse, a public hook
        // that subclasses override with this signature, has no grant parameter.
        response.set("grant_type", grantType);
        return extractRequestedOAuthTokensFromResponse(response, providedAttrs);
    }

    /**
     * Opens the system browser on the URL with the platform's opener.
     */
    private void openBrowser(String url) throws IOException {
        String[] command;
        // Each platform's own opener gets the URL as a separate argument, so no shell parses it.
        if (SystemUtils.IS_OS_WINDOWS) {
            command = new String[] {"rundll32", "url.dll,FileProtocolHandler", url};
        } else if (SystemUtils.IS_OS_MAC) {
            command = new String[] {"open", url};
        } else {
            command = new String[] {"xdg-open", url};
        }
        LOGGER.info("Opening the browser for the sign-in.");
        // Output is merged and discarded so the child cannot block on a full pipe; the process is
        // not waited for, and a failure to start it throws IOException out of getOAuthTokens.
        new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    }
}
