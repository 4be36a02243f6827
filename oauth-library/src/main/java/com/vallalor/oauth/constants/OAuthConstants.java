package com.vallalor.oauth.constants;

/**
 * Constants shared by the OAuth flows.
 */
public class OAuthConstants {

    /** The grants the requestors use. */
    public enum GrantType {
        /**
         * BaseOAuthConfig returns the same keys for both grants.
         */
        AUTHORIZATION_CODE,
        REFRESH_TOKEN
    }
}
