package com.vallalor.oauth.requestors;

import com.vallalor.oauth.interfaces.IOAuthConfig;
import com.vallalor.oauth.utils.AuthorizationCodeRequestUrlWrapper;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Implement OAuth Operations specific to Snowflake.
 */
@Component
public class SnowflakeOAuthRequestor extends BaseOAuthRequestor {

    private static final Logger LOGGER = LoggerFactory.getLogger(SnowflakeOAuthRequestor.class);

    @Override
    public AuthorizationCodeRequestUrlWrapper createAuthorizationCodeRequestUrl(Map<String, String> providedAttrs,
                                                                                IOAuthConfig oauthConfig,
                                                                                String redirectUri)
            throws NoSuchAlgorithmException, IOException {
        //Get request url from super class
        AuthorizationCodeRequestUrlWrapper authorizationCodeRequestUrl = super.createAuthorizationCodeRequestUrl(providedAttrs, oauthConfig, redirectUri);

        // The role scope is added only when a role is given and the config id does not begin with
        // "custom_". A missing config id counts as "", so a role is added.
        String role = providedAttrs.get("role");
        String oauthConfigId = providedAttrs.getOrDefault("oauth-config-id" , "");
        // If a role is provided and the oauth-config-id does not start with "custom_",
        // add the role to the requested scope.
        if (role != null && !role.isEmpty() && !oauthConfigId.startsWith("custom_")) {
            // A quoted role is used without its quotes; otherwise the role is uppercased.
            if (role.length() > 1 && role.startsWith("\"") && role.endsWith("\"")) {
                // Only the outer quotes are removed and the case is kept. For example, "\"My
                // Role\"" becomes "My Role", while myrole becomes MYROLE. A lone quote character
                // is not a quoted role and is uppercased as it is.
                role = role.substring(1, role.length() - 1);
            } else {
                role = role.toUpperCase();
            }
            LOGGER.info("Adding in role: " + role + " to the request url.");
            // The existing scopes are read after the superclass has built the URL, so the role is
            // added to them and does not replace them.
            String scopes = authorizationCodeRequestUrl.getRequestUrl().getScopes();

            // Append the session role after the existing scopes
            scopes = scopes + " session:role:" + role;
            authorizationCodeRequestUrl.getRequestUrl().set("scope", scopes);
        }
        return authorizationCodeRequestUrl;
    }
}
