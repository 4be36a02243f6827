package com.vallalor.oauth.service;

import static com.vallalor.oauth.service.TestService.ASYNC_STUB;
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
import static com.vallalor.oauth.service.TestService.register;
import static com.vallalor.oauth.service.TestService.signIn;
import static com.vallalor.oauth.service.TestService.tokenRequest;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.Empty;
import com.nimbusds.jwt.SignedJWT;
import com.vallalor.connect.oauthservice.OAuthServiceGrpc;
import com.vallalor.connect.oauthservice.OAuthServiceProto;
import com.vallalor.oauth.grpc.OAuthV1GrpcAdapter;

import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.stub.StreamObserver;

import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * One test a job, each over gRPC against the service as its main class starts it, with the
 * stand-in authorization server and the stand-in browser (stubs/xdg-open).
 */
class OAuthServiceJobsTest {

    @Test
    void startServesTheAdapterUnderTheProtoService() {
        ServerServiceDefinition service = TestService.SERVER.getServices().get(0);
        assertEquals(OAuthServiceGrpc.SERVICE_NAME, service.getServiceDescriptor().getName());
        service.getMethods().forEach(method -> assertNotNull(
                ((ProtoMethodDescriptorSupplier) method.getMethodDescriptor().getSchemaDescriptor()).getMethodDescriptor()));
        StatusRuntimeException e = assertThrows(StatusRuntimeException.class,
                () -> STUB.getCapability(OAuthServiceProto.GetCapabilityRequest.getDefaultInstance()));
        assertEquals(Status.Code.UNIMPLEMENTED, e.getStatus().getCode());
    }

    @Test
    void initialAuthorizationSignsInThroughTheBrowser() {
        Map<String, String> tokens = STUB.initialAuthorization(oauthTokenRequest(attrs("class", PLUGIN_CLASS)))
                .getOauthTokensMap();
        assertEquals(issuer("plugin"), issuerOf(tokens.get("ACCESSTOKEN")));
        assertFalse(tokens.get("REFRESHTOKEN").isEmpty());
        assertTrue(Integer.parseInt(tokens.get("access-token-expires-in")) > 3000);
    }

    @Test
    void cancelAuthenticationEndsAPendingSignInAndNeedsOne() throws Exception {
        OAuthService.s_requestor = null;
        StatusRuntimeException none = assertThrows(StatusRuntimeException.class,
                () -> STUB.cancelAuthentication(Empty.getDefaultInstance()));
        assertEquals(Status.Code.FAILED_PRECONDITION, none.getStatus().getCode());
        List<String> calls = new ArrayList<>();
        new OAuthV1GrpcAdapter(new OAuthService()).cancelAuthentication(Empty.getDefaultInstance(), new StreamObserver<>() {
            public void onNext(Empty value) {
                calls.add("onNext");
            }

            public void onError(Throwable t) {
                calls.add("onError");
            }

            public void onCompleted() {
                calls.add("onCompleted");
            }
        });
        assertEquals(List.of("onError"), calls);

        // The authorization endpoint answers without a redirect, so the sign-in waits.
        assertTrue(register("hangplugin", pluginXml("hangplugin", "custom_hang", issuer("plugin") + "/jwks", "")));
        CompletableFuture<Throwable> pending = new CompletableFuture<>();
        ASYNC_STUB.initialAuthorization(oauthTokenRequest(attrs("class", "hangplugin")), new StreamObserver<>() {
            public void onNext(OAuthServiceProto.OAuthAttrsResponse value) {
            }

            public void onError(Throwable t) {
                pending.complete(t);
            }

            public void onCompleted() {
                pending.complete(null);
            }
        });
        for (int i = 0; i < 50 && !pending.isDone(); i++) {
            TimeUnit.MILLISECONDS.sleep(200);
            try {
                STUB.cancelAuthentication(Empty.getDefaultInstance());
            } catch (StatusRuntimeException e) {
                // FAILED_PRECONDITION until the sign-in has chosen its requestor; then the cancel answers.
                assertEquals(Status.Code.FAILED_PRECONDITION, e.getStatus().getCode());
            }
        }
        Throwable error = pending.get(1, TimeUnit.SECONDS);
        assertTrue(error.getMessage().contains("cancelled"), error.getMessage());
    }

    @Test
    void getAuthorizationCodeRequestUrlCarriesClientRedirectAndPkce() throws Exception {
        OAuthServiceProto.AuthorizationCodeRequestUrlResponse response = authorizationUrl(attrs("class", PLUGIN_CLASS));
        String url = response.getAuthorizationCodeRequestUrl();
        assertTrue(url.startsWith(issuer("plugin") + "/authorize?"), url);
        assertEquals("client1", queryParam(url, "client_id"));
        assertEquals("http://localhost/oauth/callback", queryParam(url, "redirect_uri"));
        assertEquals("S256", queryParam(url, "code_challenge_method"));
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(response.getCodeVerifier().getBytes());
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(digest), queryParam(url, "code_challenge"));
    }

    @Test
    void getOAuthTokensFromAuthCodeExchangesTheCodeAndNamesMissingParameters() throws Exception {
        Map<String, String> tokens = signIn(attrs("class", PLUGIN_CLASS));
        assertEquals(issuer("plugin"), issuerOf(tokens.get("ACCESSTOKEN")));

        StatusRuntimeException e = assertThrows(StatusRuntimeException.class,
                () -> STUB.getOAuthTokensFromAuthCode(oauthTokenRequest(attrs("class", PLUGIN_CLASS))));
        assertTrue(e.getStatus().getDescription().contains("parameter: code,"), e.getMessage());
        assertTrue(e.getStatus().getDescription().contains("parameter: oauth-client,"), e.getMessage());
    }

    @Test
    void getOAuthUsernameReadsTheUserInfo() {
        String token = MOCK_SERVER.issueToken("plugin", "alice").serialize();
        String username = STUB.getOAuthUsername(oauthTokenRequest(attrs("class", PLUGIN_CLASS, "ACCESSTOKEN", token)))
                .getResult();
        assertEquals("alice", username);
    }

    @Test
    void refreshAccessTokenReturnsANewAccessToken() throws Exception {
        Map<String, String> tokens = signIn(attrs("class", PLUGIN_CLASS));
        Map<String, String> refreshed = STUB.refreshAccessToken(OAuthServiceProto.RefreshTokenRequest.newBuilder()
                .putAllProvidedAttributes(attrs("class", PLUGIN_CLASS, "REFRESHTOKEN", tokens.get("REFRESHTOKEN")))
                .build()).getOauthTokensMap();
        assertNotEquals(tokens.get("ACCESSTOKEN"), refreshed.get("ACCESSTOKEN"));
        assertEquals(issuer("plugin"), issuerOf(refreshed.get("ACCESSTOKEN")));
    }

    @Test
    void validateAccessTokenTellsFreshFromExpired() {
        long now = Instant.now().getEpochSecond();
        assertTrue(validate(String.valueOf(now), "3600"));
        assertFalse(validate(String.valueOf(now - 7200), "3600"));
    }

    @Test
    void validateOrRefreshAccessTokenRefreshesAnExpiredToken() throws Exception {
        Map<String, String> tokens = signIn(attrs("class", PLUGIN_CLASS));
        OAuthServiceProto.ValidateOrRefreshTokenResponse response = STUB.validateOrRefreshAccessToken(
                OAuthServiceProto.ValidateOrRefreshTokenRequest.newBuilder()
                        .setDataSourceClass(PLUGIN_CLASS)
                        .setTokenInfo(OAuthServiceProto.TokenInfo.newBuilder()
                                .setAccessTokenIssueTime(String.valueOf(Instant.now().getEpochSecond() - 7200))
                                .setAccessTokenExpiresIn("3600")
                                .setRefreshToken(tokens.get("REFRESHTOKEN")))
                        .build());
        assertTrue(response.getAccessTokenExpired());
        assertNotEquals(tokens.get("ACCESSTOKEN"), response.getAccessToken());
        assertTrue(validate(response.getAccessTokenIssueTime(), response.getAccessTokenExpiresIn()));
    }

    @Test
    void registerPluginOAuthTakesAValidConfigAndRefusesABrokenOne() {
        assertTrue(register("otherplugin", pluginXml("otherplugin", "custom_other", issuer("plugin") + "/authorize", "")));
        assertFalse(register("brokenplugin", "<oauthConfig><dbclass>brokenplugin"));
    }

    @Test
    void getAccessTokenFromServiceAccountUsesTheKeysTokenEndpoint() throws Exception {
        var keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String privateKey = "-----BEGIN PRIVATE KEY-----\\n"
                + Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()) + "\\n-----END PRIVATE KEY-----\\n";
        String key = "{\"type\": \"service_account\", \"project_id\": \"p\", \"private_key_id\": \"k1\", "
                + "\"private_key\": \"" + privateKey + "\", \"client_email\": \"sa@p.example\", \"client_id\": \"1\", "
                + "\"token_uri\": \"" + issuer("google") + "/token\"}";
        Map<String, String> tokens = STUB.getAccessTokenFromServiceAccount(tokenRequest(attrs(
                "class", "bigquery", "service-account-json", key))).getOauthTokensMap();
        assertEquals(issuer("google"), issuerOf(tokens.get("ACCESSTOKEN")));
        assertTrue(Integer.parseInt(tokens.get("access-token-expires-in")) > 3000);

        StatusRuntimeException e = assertThrows(StatusRuntimeException.class, () -> STUB.getAccessTokenFromServiceAccount(
                tokenRequest(attrs("class", "snowflake", "service-account-json", key))));
        assertTrue(e.getStatus().getDescription().contains("is not Google bigquery connector"), e.getMessage());
    }

    @Test
    void validateCustomOAuthConfigGivesTheConfigId() {
        String id = STUB.validateCustomOAuthConfig(OAuthServiceProto.ValidateCustomOAuthConfigRequest.newBuilder()
                .setDbClass("customclass")
                .setCustomOAuthConfig(pluginXml("customclass", "custom_mine", "https://idp.example/authorize", ""))
                .build()).getCustomOAuthConfigId();
        assertEquals("custom_mine", id);
    }

    static boolean validate(String issueTime, String expiresIn) {
        return STUB.validateAccessToken(tokenRequest(attrs(
                "access-token-issue-time", issueTime, "access-token-expires-in", expiresIn))).getSuccess();
    }

    static String issuerOf(String jwt) {
        try {
            return SignedJWT.parse(jwt).getJWTClaimsSet().getIssuer();
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }
}
