package com.vallalor.oauth.interfaces;

import com.vallalor.oauth.utils.AuthorizationCodeRequestUrlWrapper;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Performs the OAuth calls of one kind of provider for a connection's attributes.
 */
public interface IOAuthRequestor {

    /** Signs the user in through the system browser and returns the tokens. */
    Map<String, String> getOAuthTokens(Map<String, String> providedConnectionAttrs) throws IOException;

    /** Ends a pending browser sign-in. */
    void cancelLogin();

    /**
     * The authorization URL for the connection's configured redirect URI, with the PKCE verifier
     * that the later code exchange needs.
     */
    AuthorizationCodeRequestUrlWrapper createAuthorizationCodeRequestUrl(Map<String, String> providedAttrs)
            throws NoSuchAlgorithmException, IOException;

    /**
     * Tokens for an authorization code obtained outside getOAuthTokens.
     */
    Map<String, String> getOAuthTokensFromAuthCode(Map<String, String> providedAttrs, String authCode) throws IOException;

    String getOAuthUsername(Map<String, String> providedAttrs, IOAuthConfig oauthConfig) throws IOException;

    /**
     * New tokens from the connection's refresh token.
     */
    Map<String, String> refreshToken(Map<String, String> providedAttributes) throws IOException;
}
