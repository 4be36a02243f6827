package com.vallalor.oauth.service;

import static com.vallalor.oauth.service.OAuthServiceJobsTest.issuerOf;
import static com.vallalor.oauth.service.OAuthServiceJobsTest.validate;
import static com.vallalor.oauth.service.TestService.MOCK_SERVER;
import static com.vallalor.oauth.service.TestService.PLUGIN_CLASS;
import static com.vallalor.oauth.service.TestService.STUB;
import static com.vallalor.oauth.service.TestService.attrs;
import static com.vallalor.oauth.service.TestService.authorizationCode;
import static com.vallalor.oauth.service.TestService.authorizationUrl;
import static com.vallalor.oauth.service.TestService.issuer;
import static com.vallalor.oauth.service.TestService.oauthTokenRequest;
import static com.vallalor.oauth.service.TestService.pluginXml;
import static com.vallalor.oauth.service.TestService.queryParam;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallalor.connect.oauthservice.OAuthServiceProto;
import com.vallalor.oauth.requestors.GalopRequestor;
import com.vallalor.oauth.requestors.GoogleRequestor;
import com.vallalor.oauth.utils.receivers.AuthenticationCodeReceiver;

import io.grpc.StatusRuntimeException;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Instant;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The rules the jobs rest on, each where it can break, over gRPC against the started service.
 */
class OAuthServiceRulesTest {

    @Nested
    class ValidateCustomOAuthConfigChecks {
        private final ResourceBundle m_strings = ResourceBundle.getBundle("strings/oauthServiceImplResourceBundle");

        /**
         * Each row breaks exactly one rule against a config that otherwise passes. The request's
         * dbClass is always "customclass", so "otherclass" is a mismatch and '' is an empty
         * dbclass. Rows after the first two keep customclass and vary only the id or the extra
         * capability.
         */
        @ParameterizedTest
        @CsvSource({
                "'', custom_a, '', ValidateCustomOAuthConfigNoDbClassMsg",
                "otherclass, custom_a, '', ValidateCustomOAuthConfigDbClassMismatchMsg",
                "customclass, '', '', ValidateCustomOAuthConfigNoConfigIdMsg",
                "customclass, custom-a!, '', ValidateCustomOAuthConfigNonAlphanumericMsg",
                "customclass, default, '', ValidateCustomOAuthConfigDefaultConfigIdMsg",
                "customclass, mine, '', ValidateCustomOAuthConfigNoPrefixMsg",
                "customclass, custom_a, '<capability name=\"OAUTH_CAP_SUPPORTS_CUSTOM_DOMAIN\" value=\"true\"/>', "
                        + "ValidateCustomOAuthConfigCustomDomainMsg"})
        void eachBrokenRuleGivesItsOwnMessage(String dbClass, String configId, String extra, String messageKey) {
            // The service fills {0} with 64. Messages without the placeholder are left unchanged
            // by the replace, so one expectation serves every row.
            String expected = m_strings.getString(messageKey).replace("{0}", "64");
            assertEquals(expected, validateError(pluginXml(dbClass, configId, "https://idp.example/authorize", extra)));
        }

        @Test
        void unparsableAndSchemaBreakingConfigsAreRefused() {
            // An unclosed root element fails parsing before any rule is checked.
            assertEquals(m_strings.getString("ValidateCustomOAuthConfigUnableToParseMsg"), validateError("<oauthConfig>"));
            // The extra element breaks the schema. The message is only checked to name the
            // element, since the validator's own wording is not fixed here.
            String xsdError = validateError(pluginXml("customclass", "custom_a", "https://idp.example/authorize", "<extra/>"));
            assertTrue(xsdError.contains("extra"), xsdError);
        }

        private String validateError(String xml) {
            // The request's dbClass is fixed, so each config's dbclass is compared against
            // "customclass".
            return assertThrows(StatusRuntimeException.class, () -> STUB.validateCustomOAuthConfig(
                    OAuthServiceProto.ValidateCustomOAuthConfigRequest.newBuilder()
                            .setDbClass("customclass").setCustomOAuthConfig(xml).build()))
                    .getStatus().getDescription();
        }
    }

    @Test
    void validateAccessTokenReadsSecondsOrMillisecondsWithAThreeMinuteMargin() {
        // With 3600 s expiry, the token must have more than 180 s left. Issued now-3420 s, it
        // expires at now+180 and is refused. Issued now-3400 s leaves 200 s and passes. A value of
        // now*1000 is read as milliseconds. A non-number is refused.
        long now = Instant.now().getEpochSecond();
        assertFalse(validate(String.valueOf((now - 7200) * 1000), "3600"));
        assertTrue(validate(String.valueOf(now * 1000), "3600"));
        assertFalse(validate(String.valueOf(now - 3420), "3600"));
        assertTrue(validate(String.valueOf(now - 3400), "3600"));
        assertFalse(validate("yesterday", "3600"));
    }

    @Nested
    class RequestorChoice {
        @AfterEach
        void clearGalop() {
            // A new OAuthService rereads these properties, so later tests in the run see plain
            // settings again. useGalop is set to "none", not cleared.
            System.clearProperty("oauthserver.forceGalop");
            System.setProperty("oauthserver.useGalop", "none");
            System.clearProperty(GalopRequestor.GALOP_URL_PROPERTY);
            new OAuthService();
        }

        @Test
        void theRegistryKeepsFixedClassesOffGalopAndSendsGoogleDriveToGoogle() {
            // A fresh context over the package builds the registry as the service wires it.
            try (var context = new AnnotationConfigApplicationContext("com.vallalor.oauth")) {
                OAuthRequestorRegistry registry = context.getBean(OAuthRequestorRegistry.class);
                // Even with the flag set, a fixed class like bigquery stays on GoogleRequestor,
                // while the registered plugin class goes to GalopRequestor.
                assertInstanceOf(GoogleRequestor.class, registry.getOAuthRequestor(attrs("class", "bigquery"), true));
                assertInstanceOf(GalopRequestor.class, registry.getOAuthRequestor(attrs("class", PLUGIN_CLASS), true));
                assertInstanceOf(GoogleRequestor.class, registry.getOAuthRequestor(attrs("class", "cloudfile:googledrive")));
                // A class no requestor claims throws rather than returning null.
                assertThrows(NoSuchElementException.class, () -> registry.getOAuthRequestor(attrs("class", "unknown")));
            }
        }

        @Test
        void forceGalopSendsTheSignInThroughTheProxy() {
            System.setProperty("oauthserver.forceGalop", "true");
            System.setProperty(GalopRequestor.GALOP_URL_PROPERTY, issuer("galop").replace("/galop", ""));
            new OAuthService();
            Map<String, String> tokens = STUB.initialAuthorization(oauthTokenRequest(attrs("class", PLUGIN_CLASS)))
                    .getOauthTokensMap();
            assertEquals(issuer(PLUGIN_CLASS), issuerOf(tokens.get("ACCESSTOKEN")));
        }

        @Test
        void aListedProviderGoesThroughGalop() {
            // The list is comma separated with spaces. "box" matches the class "cloudfile:box".
            System.setProperty("oauthserver.useGalop", "box, dropbox");
            System.setProperty(GalopRequestor.GALOP_URL_PROPERTY, issuer("galop").replace("/galop", ""));
            new OAuthService();
            Map<String, String> tokens = STUB.initialAuthorization(oauthTokenRequest(attrs(
                    "class", "cloudfile:box", "CLIENTID", "client1", "oauth-scopes", "openid"))).getOauthTokensMap();
            assertEquals(issuer("box"), issuerOf(tokens.get("ACCESSTOKEN")));
        }
    }

    @Nested
    class MockTestingMode {
        private final String m_base = issuer("galop").replace("/galop", "");

        /**
         * JUnit makes a new instance per test, so mock mode is on before every test here.
         */
        MockTestingMode() {
            System.setProperty("oauthserver.useMockTestingAuthorizationServer", "true");
            System.setProperty("oauthserver.mockTestingAuthorizationServerUrl", m_base);
        }

        @AfterEach
        void leaveMockMode() {
            System.clearProperty("oauthserver.useMockTestingAuthorizationServer");
        }

        @Test
        void salesforceForcesThePromptHintsTheUserAndTakesTheMockClient() {
            String url = authorizationUrl(attrs("class", "salesforce", "username", "bob@example.com", "CLIENTID", "mine"))
                    .getAuthorizationCodeRequestUrl();
            assertTrue(url.startsWith(m_base + "/salesforce/authorize?"), url);
            assertEquals("login consent", queryParam(url, "prompt"));
            assertEquals("bob@example.com", queryParam(url, "login_hint"));
            // The connection's CLIENTID "mine" is replaced in mock mode.
            assertEquals("mock-client-id", queryParam(url, "client_id"));
        }

        @Test
        void salesforceFallsBackToProductionWhenTheInstanceUrlFails() throws Exception {
            OAuthServiceProto.AuthorizationCodeRequestUrlResponse url = authorizationUrl(attrs("class", "salesforce"));
            // Nothing listens on port 1, so the instance URL fails and the exchange falls back to
            // the production endpoint.
            Map<String, String> tokens = STUB.getOAuthTokensFromAuthCode(oauthTokenRequest(attrs("class", "salesforce",
                    "instanceurl", "http://localhost:1", "oauth-client", "", "code-verifier", url.getCodeVerifier(),
                    "code", authorizationCode(url.getAuthorizationCodeRequestUrl())))).getOauthTokensMap();
            assertEquals(issuer("salesforce"), issuerOf(tokens.get("ACCESSTOKEN")));
            assertEquals("localhost", tokens.get("server"));
        }

        @Test
        void salesforceSurfacesTheInstanceUrlErrorElseTheProductionError() {
            // With an instance URL set, its own error is surfaced. With a blank one, the
            // production endpoint's error comes back, here a rejection of the "short" verifier.
            assertEquals("Connection refused", exchangeError("http://localhost:1"));
            String productionError = exchangeError("");
            assertTrue(productionError.contains("illegal code verifier"), productionError);
        }

        @Test
        void salesforceRetriesAFailedRefreshOnce() throws Exception {
            // Leftover requests from earlier tests are drained so the two takes below see only
            // this refresh.
            dropRecordedRequests();
            assertThrows(StatusRuntimeException.class, () -> STUB.refreshAccessToken(OAuthServiceProto.RefreshTokenRequest
                    .newBuilder().putAllProvidedAttributes(attrs("class", "salesforce", "instanceurl", m_base)).build()));
            // Two token calls mean exactly one retry. The final drain proves there was no third.
            assertEquals("/salesforce/token", MOCK_SERVER.takeRequest(1, TimeUnit.SECONDS).getPath());
            assertEquals("/salesforce/token", MOCK_SERVER.takeRequest(1, TimeUnit.SECONDS).getPath());
            assertEquals(0, dropRecordedRequests());
        }

        private int dropRecordedRequests() {
            int dropped = 0;
            try {
                // The only exit is takeRequest throwing once nothing arrives within 10 ms. The
                // count is the number of requests taken before that.
                for (; ; dropped++) {
                    MOCK_SERVER.takeRequest(10, TimeUnit.MILLISECONDS);
                }
            } catch (RuntimeException e) {
                return dropped;
            }
        }

        @Test
        void snowflakeAddsTheRoleToTheScopes() {
            // An unquoted role is upper-cased. A quoted one loses its quotes and keeps its case
            // and spaces.
            assertEquals("openid refresh_token session:role:ANALYST", queryParam(
                    authorizationUrl(attrs("class", "snowflake", "role", "analyst")).getAuthorizationCodeRequestUrl(), "scope"));
            assertEquals("openid refresh_token session:role:My Role", queryParam(
                    authorizationUrl(attrs("class", "snowflake", "role", "\"My Role\"")).getAuthorizationCodeRequestUrl(), "scope"));
        }

        private String exchangeError(String instanceUrl) {
            return assertThrows(StatusRuntimeException.class, () -> STUB.getOAuthTokensFromAuthCode(oauthTokenRequest(attrs(
                    "class", "salesforce", "instanceurl", instanceUrl, "code", "a-code", "oauth-client", "",
                    "code-verifier", "short"))))
                    .getStatus().getDescription();
        }
    }

    @Test
    void theRedirectReceiverKeepsAnEncodedCodeAsTheProviderSentIt() throws Exception {
        // Port -1 leaves the choice to the receiver. getPort gives the bound port once started.
        AuthenticationCodeReceiver receiver = new AuthenticationCodeReceiver("localhost", -1, "/cb");
        receiver.startServer();
        try {
            URI redirect = URI.create("http://localhost:" + receiver.getPort() + "/cb?code=ab%2Bcd%25ef&state=s1");
            HttpClient.newHttpClient().send(HttpRequest.newBuilder(redirect).build(), HttpResponse.BodyHandlers.discarding());
            // The code is decoded exactly once: %2B becomes '+', not a space, and %25 becomes '%'.
            assertEquals("ab+cd%ef", receiver.waitForResult(5, TimeUnit.SECONDS).get("code"));
        } finally {
            receiver.stopServer();
        }
    }

    @Test
    void connectionClientSettingsWinOverThePluginConfigUnlessBlank() {
        String url = authorizationUrl(attrs("class", PLUGIN_CLASS, "CLIENTID", "mine", "oauth-scopes", "a, b",
                "REDIRECT_URI", "http://localhost:5000/cb")).getAuthorizationCodeRequestUrl();
        assertEquals("mine", queryParam(url, "client_id"));
        // A comma-separated scope list becomes space-separated.
        assertEquals("a b", queryParam(url, "scope"));
        assertEquals("http://localhost:5000/cb", queryParam(url, "redirect_uri"));
        // A blank CLIENTID counts as absent, so the plugin's client and scopes apply.
        String defaults = authorizationUrl(attrs("class", PLUGIN_CLASS, "CLIENTID", " ")).getAuthorizationCodeRequestUrl();
        assertEquals("client1", queryParam(defaults, "client_id"));
        assertEquals("openid offline_access", queryParam(defaults, "scope"));
    }
}
