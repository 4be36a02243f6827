package com.vallalor.oauth.utils;

import java.util.Map;

/**
 * Result of validating an access token: whether it had expired, and the refreshed attributes
 * when it was refreshed (null when it had not expired).
 */
public class ValidateOrRefreshTokenResponseWrapper {
    private final boolean m_accessTokenExpired;
    /**
     * Kept by reference, not copied. When accessTokenExpired is true, the adapter calls isEmpty on
     * this map without a null check, so it must then be non-null.
     */
    private final Map<String, String> m_refreshedAccessTokenMap;

    public ValidateOrRefreshTokenResponseWrapper(boolean accessTokenExpired,
                                                 Map<String, String> refreshedAccessTokenMap) {
        m_accessTokenExpired = accessTokenExpired;
        m_refreshedAccessTokenMap = refreshedAccessTokenMap;
    }

    public boolean getAccessTokenExpired() {
        return m_accessTokenExpired;
    }

    public Map<String, String> getRefreshedAccessTokenMap() {
        return m_refreshedAccessTokenMap;
    }
}
