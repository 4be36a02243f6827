package com.vallalor.oauth.requestors;

import com.google.api.client.auth.oauth2.TokenRequest;
import com.google.api.client.auth.oauth2.TokenResponse;
import com.vallalor.oauth.constants.DatasourceClassNames;
import com.vallalor.oauth.interfaces.IOAuthConfig;
import com.vallalor.oauth.utils.parsers.ClientConfigurationParser;

import java.io.IOException;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Sends the authorization and token requests to the Galop OAuth proxy instead of the provider:
 * {@code <base>/<provider>/authorize} and {@code <base>/<provider>/token}, with the base URL from
 * the JVM property oauthserver.galopUrl. The proxy holds the client secret, so none is sent.
 */
@Component
public class GalopRequestor extends BaseOAuthRequestor {
    /**
     * Read on every request, so a change to the property applies to the next call.
     */
    public static final String GALOP_URL_PROPERTY = "oauthserver.galopUrl";

    @Override
    protected String getAuthorizationUri(Map<String, String> providedAttrs, IOAuthConfig oauthConfig) {
        return getGalopUri(providedAttrs, "authorize");
    }

    @Override
    protected String getTokenUri(Map<String, String> providedAttrs, IOAuthConfig oauthConfig) {
        return getGalopUri(providedAttrs, "token");
    }

    @Override
    protected TokenResponse executeTokenRequest(TokenRequest request, TokenRequestBuilder builder, IOAuthConfig oauthConfig,
                                                Map<String, String> providedAttrs) throws IOException {
        // Only the client id is sent, with no client authentication. The builder's credentials are
        // ignored.
        request.set("client_id", ClientConfigurationParser.getClientId(providedAttrs, oauthConfig));
        return request.execute();
    }

    private String getGalopUri(Map<String, String> providedAttrs, String endpoint) {
        String galopUrl = System.getProperty(GALOP_URL_PROPERTY);
        // Only a missing property fails here. An empty one yields a relative URI.
        if (galopUrl == null) {
            throw new IllegalStateException("The Galop OAuth proxy URL is not set: " + GALOP_URL_PROPERTY);
        }
        // The provider path segment comes from the connection's class attribute.
        String provider = DatasourceClassNames.getCloudfileProviderFromClassName(providedAttrs.get("class"));
        // A base URL that ends in "/" gives a double slash.
        return galopUrl + "/" + provider + "/" + endpoint;
    }
}
