package com.vallalor.oauth.requestors;

import com.google.api.client.auth.oauth2.TokenResponse;

import java.io.IOException;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Implement OAuth Operations specific to Slack, whose token endpoint reports a failure with
 * "ok": false and an "error" in a successful HTTP response.
 */
@Component
public class SlackOAuthRequestor extends BaseOAuthRequestor {

    @Override
    public Map<String, String> extractRequestedOAuthTokensFromResponse(TokenResponse oauthTokenResponse,
                                                                      Map<String, String> providedConnectionAttrs) throws IOException {
        // Only an explicit false fails, and a response without ok passes on. The check runs before
        // the base falls back to the connection's attributes.
        if (Boolean.FALSE.equals(oauthTokenResponse.get("ok"))) {
            throw new IOException("Slack token request failed: " + oauthTokenResponse.get("error"));
        }
        return super.extractRequestedOAuthTokensFromResponse(oauthTokenResponse, providedConnectionAttrs);
    }
}
