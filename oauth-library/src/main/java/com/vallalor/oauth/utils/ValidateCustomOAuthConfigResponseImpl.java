package com.vallalor.oauth.utils;

/**
 * Result of a successful custom OAuth config validation: the id of the validated config.
 */
public class ValidateCustomOAuthConfigResponseImpl {
    /**
     * The adapter copies this id into a proto field, whose setter rejects null.
     */
    private final String m_customOAuthConfigId;

    public ValidateCustomOAuthConfigResponseImpl(String customOAuthConfigId) {
        m_customOAuthConfigId = customOAuthConfigId;
    }

    public String getCustomOAuthConfigId() {
        return m_customOAuthConfigId;
    }
}
