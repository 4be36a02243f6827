package com.vallalor.oauth.configs.mockauthorizationserver;

import com.vallalor.oauth.configs.BaseOAuthConfig;
import com.vallalor.oauth.interfaces.IOAuthConfig;

/**
 * Tells the configs of the mock testing authorization server apart from the real ones.
 */
public class MockOAuthConfigHelper {

    public static boolean isUsingMockTestingServer(IOAuthConfig oauthConfig) {
        // Null or any other IOAuthConfig implementation counts as not mock.
        return oauthConfig instanceof BaseOAuthConfig && ((BaseOAuthConfig) oauthConfig).isMockTesting();
    }
}
