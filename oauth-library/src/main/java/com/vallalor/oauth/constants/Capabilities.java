package com.vallalor.oauth.constants;

/**
 * Names of the capabilities an OAuth config may have.
 */
public class Capabilities {
    /** The provider's endpoints sit on the connection's own domain (instanceurl or server). */
    public static final String OAUTH_CAP_SUPPORTS_CUSTOM_DOMAIN = "OAUTH_CAP_SUPPORTS_CUSTOM_DOMAIN";
    /** The client credentials go in the token request's query instead of a Basic header. */
    public static final String OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM = "OAUTH_CAP_CLIENT_SECRET_IN_URL_QUERY_PARAM";
    /** The authorization request carries a PKCE S256 code challenge. */
    public static final String OAUTH_CAP_REQUIRE_PKCE = "OAUTH_CAP_REQUIRE_PKCE";
}
