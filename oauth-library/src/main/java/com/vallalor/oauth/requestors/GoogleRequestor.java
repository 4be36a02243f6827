/*
 * Adds Google's parameters to the base browser flow and, separately, obtains access tokens for a
 * service account without any browser. The authorization URL is built by the base and then asks
 * for offline access and a consent prompt. The static service-account method reads the JSON key
 * from the connection's attributes and returns the same access-token, issue-time and expires-in
 * keys as the base's extraction.
 */
package com.vallalor.oauth.requestors;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.ServiceAccountCredentials;
import com.vallalor.oauth.interfaces.IOAuthConfig;
import com.vallalor.oauth.service.OAuthConfigRegistry;
import com.vallalor.oauth.utils.AuthorizationCodeRequestUrlWrapper;
import com.vallalor.oauth.utils.HttpsProxyHelper;
import com.vallalor.oauth.utils.parsers.ClientConfigurationParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Implement OAuth Operations specific to Google: offline access, so that the sign-in returns a
 * refresh token, and service-account tokens.
 */
@Component
public class GoogleRequestor extends BaseOAuthRequestor {

    private static final Logger LOGGER = LoggerFactory.getLogger(GoogleRequestor.class);

    @Override
    public AuthorizationCodeRequestUrlWrapper createAuthorizationCodeRequestUrl(Map<String, String> providedAttrs,
                                                                                IOAuthConfig oauthConfig,
                                                                                String redirectUri)
            throws NoSuchAlgorithmException, IOException {
        // The base sets the state, scopes and any PKCE challenge; the Google parameters are added
        // on top of that same URL object.
        AuthorizationCodeRequestUrlWrapper url = super.createAuthorizationCodeRequestUrl(providedAttrs, oauthConfig, redirectUri);
        // Google issues a refresh token only for offline access, and again only with consent.
        url.getRequestUrl().set("access_type", "offline");
        url.getRequestUrl().set("prompt", "consent");
        return url;
    }

    /**
     * An access token for the service-account JSON key in the "service-account-json" attribute,
     * from the key's own token endpoint, for the scopes of "oauth-scopes" or the config.
     */
    public static Map<String, String> getAccessTokenFromServiceAccount(Map<String, String> providedAttributes) throws IOException {
        LOGGER.info("Requesting an access token for a service account.");
        IOAuthConfig oauthConfig = OAuthConfigRegistry.getOAuthConfig(providedAttributes);
        String serviceAccountJson = providedAttributes.getOrDefault("service-account-json", "");
        // createScoped is declared to return the general credentials type, hence the cast; the
        // key's HTTP calls use the transport factory from HttpsProxyHelper.
        ServiceAccountCredentials credentials = (ServiceAccountCredentials) ServiceAccountCredentials
                .fromStream(new ByteArrayInputStream(serviceAccountJson.getBytes(StandardCharsets.UTF_8)), HttpsProxyHelper::getHttpTransport)
                .createScoped(ClientConfigurationParser.getScopes(providedAttributes, oauthConfig));
        // Captured before the request, so expires-in counts from before the network call and never
        // exceeds the token's true lifetime.
        Instant issueTime = Instant.now();
        AccessToken accessToken = credentials.refreshAccessToken();
        Map<String, String> result = new HashMap<>();
        result.put("ACCESSTOKEN", accessToken.getTokenValue());
        result.put("access-token-issue-time", String.valueOf(issueTime.getEpochSecond()));
        // Milliseconds become seconds by integer division; e.g. an expiration 3,599,700 ms after
        // issue gives 3599.
        result.put("access-token-expires-in",
                String.valueOf((accessToken.getExpirationTime().getTime() - issueTime.toEpochMilli()) / 1000));
        return result;
    }
}
