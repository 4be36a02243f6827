package com.vallalor.oauth.interfaces;

import com.vallalor.oauth.constants.OAuthConstants;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The OAuth settings of one provider: its endpoints, client, scopes and the attributes and tokens
 * that its flows read and return.
 */
public interface IOAuthConfig {

    /** The connection attributes that the browser sign-in reads. */
    String[] getRequiredAuthAttrs();

    /** The connection attributes that a refresh reads, the optional ones only where given. */
    List<String> getRequiredOrExistingRefreshAttrs(Map<String, String> providedAttrs);

    /**
     * Names come from Capabilities. BaseOAuthConfig gives false for any name it does not hold.
     */
    boolean getCapabilityValue(String capability);

    /** The result keys that a grant returns. */
    Set<String> getRequestedOAuthKeys(OAuthConstants.GrantType grantType);

    /**
     * oauthEntity may pick a client; BaseOAuthConfig ignores it.
     */
    String getClientID(String oauthEntity);

    String getClientSecret(String oauthEntity);

    /**
     * May be null: PluginOAuthConfig returns null when its XML has no redirect URI.
     */
    String[] getRedirectUris(String oauthEntity);

    String[] getScopes();

    /** The authorization endpoint; a path when the config supports a custom domain. */
    String getAuthUri();

    /** The token endpoint; a path when the config supports a custom domain. */
    String getTokenUri();

    /** The user info endpoint; a path when the config supports a custom domain. */
    String getUserInfoUri();

    /** The field of the user info response that holds the user's name. */
    String getUsernameField();
}
