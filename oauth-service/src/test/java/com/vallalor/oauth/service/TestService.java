package com.vallalor.oauth.service;

import com.vallalor.connect.oauthservice.OAuthServiceGrpc;
import com.vallalor.connect.oauthservice.OAuthServiceProto;
import com.vallalor.oauth.OAuthServiceMain;

import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import no.nav.security.mock.oauth2.MockOAuth2Server;

/**
 * Starts once per test run the stand-in authorization server and the service as its main class
 * does, and registers a plugin config whose endpoints are the stand-in's issuer "plugin".
 */
final class TestService {
    static final String PLUGIN_CLASS = "testplugin";
    static final MockOAuth2Server MOCK_SERVER = new MockOAuth2Server();
    static final Server SERVER;
    static final OAuthServiceGrpc.OAuthServiceBlockingStub STUB;
    static final OAuthServiceGrpc.OAuthServiceStub ASYNC_STUB;

    static {
        MOCK_SERVER.start();
        try {
            // Port 0 binds any free port. The channel reads the actual one back.
            SERVER = OAuthServiceMain.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        var channel = ManagedChannelBuilder.forAddress("localhost", SERVER.getPort()).usePlaintext().build();
        STUB = OAuthServiceGrpc.newBlockingStub(channel);
        ASYNC_STUB = OAuthServiceGrpc.newStub(channel);
        // Every test depends on this plugin, so a refused registration stops the whole run here.
        if (!register(PLUGIN_CLASS, pluginXml(PLUGIN_CLASS, "custom_test", issuer("plugin") + "/authorize", ""))) {
            throw new IllegalStateException("plugin config refused");
        }
    }

    private TestService() {
    }

    static String issuer(String name) {
        // The trailing slash is dropped so issuer + "/token" gives no double slash.
        return MOCK_SERVER.url(name).toString().replaceAll("/$", "");
    }

    static boolean register(String dbClass, String xml) {
        return STUB.registerPluginOAuth(OAuthServiceProto.OAuthConfig.newBuilder()
                .setDbClass(dbClass).setOauthConfigString(xml).build()).getSuccess();
    }

    /** A plugin config on the stand-in's issuer "plugin", with PKCE; extra goes before the end. */
    static String pluginXml(String dbClass, String configId, String authUri, String extra) {
        // Token and userinfo endpoints stay on issuer "plugin" whatever authUri is passed.
        String issuer = issuer("plugin");
        return "<oauthConfig><dbclass>" + dbClass + "</dbclass><oauthConfigId>" + configId + "</oauthConfigId>"
                + "<clientId>client1</clientId><clientSecret>secret1</clientSecret>"
                + "<redirectUri>http://localhost/oauth/callback</redirectUri>"
                + "<authUri>" + authUri + "</authUri><tokenUri>" + issuer + "/token</tokenUri>"
                + "<userInfoUri>" + issuer + "/userinfo</userInfoUri><usernameField>sub</usernameField>"
                + "<scope>openid</scope><scope>offline_access</scope>"
                + "<capability name=\"OAUTH_CAP_REQUIRE_PKCE\" value=\"true\"/>" + extra + "</oauthConfig>";
    }

    static Map<String, String> attrs(String... keysAndValues) {
        Map<String, String> attrs = new HashMap<>();
        // Arguments are key, value pairs. An odd count throws on the last key, and a repeated key
        // keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            attrs.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return attrs;
    }

    static OAuthServiceProto.TokenRequest tokenRequest(Map<String, String> attrs) {
        return OAuthServiceProto.TokenRequest.newBuilder().putAllProvidedAttributes(attrs).build();
    }

    static OAuthServiceProto.OAuthTokenRequest oauthTokenRequest(Map<String, String> attrs) {
        return OAuthServiceProto.OAuthTokenRequest.newBuilder().putAllRequiredConnectionAttrs(attrs).build();
    }

    /** The authorization URL and its PKCE verifier for the connection. */
    static OAuthServiceProto.AuthorizationCodeRequestUrlResponse authorizationUrl(Map<String, String> attrs) {
        return STUB.getAuthorizationCodeRequestUrl(tokenRequest(attrs));
    }

    /**
     * Follows the authorization URL as a browser would, up to the redirect, signing in where the
     * stand-in shows its login form, and reads the code.
     */
    static String authorizationCode(String authorizationUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(authorizationUrl).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (connection.getHeaderField("Location") == null) {
            connection = (HttpURLConnection) new URL(authorizationUrl).openConnection();
            connection.setInstanceFollowRedirects(false);
            // Writing a body makes this a POST.
            connection.setDoOutput(true);
            connection.getOutputStream().write("username=tester".getBytes(StandardCharsets.UTF_8));
        }
        return queryParam(connection.getHeaderField("Location"), "code");
    }

    static String queryParam(String url, String name) {
        // The raw query is split before decoding, so an encoded '&' or '=' inside a value stays in
        // that value. A URL without a query throws. A missing name gives null.
        for (String param : URI.create(url).getRawQuery().split("&")) {
            String[] pair = param.split("=", 2);
            if (pair[0].equals(name)) {
                return URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The tokens of a code exchange through GetOAuthTokensFromAuthCode. */
    static Map<String, String> signIn(Map<String, String> attrs) throws IOException {
        OAuthServiceProto.AuthorizationCodeRequestUrlResponse url = authorizationUrl(attrs);
        // A copy keeps the caller's map unchanged.
        Map<String, String> exchange = new HashMap<>(attrs);
        exchange.put("code", authorizationCode(url.getAuthorizationCodeRequestUrl()));
        exchange.put("oauth-client", "");
        // The verifier must be the one paired with this URL's PKCE challenge, or the exchange
        // fails.
        exchange.put("code-verifier", url.getCodeVerifier());
        return STUB.getOAuthTokensFromAuthCode(oauthTokenRequest(exchange)).getOauthTokensMap();
    }
}
