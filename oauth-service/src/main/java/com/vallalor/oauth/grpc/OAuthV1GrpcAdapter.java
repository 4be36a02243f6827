/*
 * Serves the OAuth gRPC calls by turning each proto request into a map or strings for the injected
 * OAuthService, then packing the service result into a proto reply. On success a handler sends
 * onNext and then onCompleted. On failure it sends onError, mostly as INTERNAL carrying the
 * exception message. initialAuthorization and cancelAuthentication map chosen exceptions to
 * CANCELLED or FAILED_PRECONDITION. Token maps go through constructOAuthAttrsResponse. The
 * validate-or-refresh path uses buildProvidedAttributesMap and buildValidateOrRefreshTokenResponse
 * to move between typed proto fields and keyed maps. Handlers keep no per-call state, so
 * concurrent calls share only the logger and the service.
 */
package com.vallalor.oauth.grpc;

import com.google.protobuf.Empty;
import com.vallalor.connect.oauthservice.OAuthServiceGrpc;
import com.vallalor.connect.oauthservice.OAuthServiceProto;
import com.vallalor.oauth.service.OAuthService;
import com.vallalor.oauth.utils.AuthorizationCodeRequestUrlWrapper;
import com.vallalor.oauth.utils.OAuthAttrsHelper;
import com.vallalor.oauth.utils.ValidateCustomOAuthConfigResponseImpl;
import com.vallalor.oauth.utils.ValidateOrRefreshTokenResponseWrapper;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * A Spring bean whose OAuthService is supplied through the constructor; both fields are final and
 * set once there.
 */
@Component
public class OAuthV1GrpcAdapter extends OAuthServiceGrpc.OAuthServiceImplBase {
    private final Logger m_logger;
    private final OAuthService m_oauthService;

    @Autowired
    public OAuthV1GrpcAdapter(OAuthService service) {
        // getClass() rather than a class literal, so a subclass logs under its own name.
        m_logger = LoggerFactory.getLogger(this.getClass());
        m_oauthService = service;
    }

    /**
     * Runs the first authorization for the given connection attributes and replies with the
     * resulting token map, from which null values are dropped. Three exception branches pick
     * different statuses, so callers can tell a timeout, a TLS failure and any other failure apart
     * by status code and description.
     */
    @Override
    public void initialAuthorization(OAuthServiceProto.OAuthTokenRequest request,
                                     StreamObserver<OAuthServiceProto.OAuthAttrsResponse> responseObserver) {

        m_logger.info("Calling into initialAuthorization call");
        try {
            Map<String, String> oauthAttrs = m_oauthService.initialAuthorization(request.getRequiredConnectionAttrsMap());
            m_logger.info("Tokens returned from grpc call: " +
                    OAuthAttrsHelper.getSecuritySerializedOAuthAttrs(oauthAttrs).toString());
            OAuthServiceProto.OAuthAttrsResponse response = constructOAuthAttrsResponse(oauthAttrs);

            m_logger.info("response: " +
                    OAuthAttrsHelper.getSecuritySerializedOAuthAttrs(response.getOauthTokensMap()).toString());

            responseObserver.onNext(response);
            responseObserver.onCompleted();
        } catch (TimeoutException e) {
            Status status = Status.CANCELLED
                    .withDescription(e.getMessage());
            responseObserver.onError(status.asException());
        } catch (SSLHandshakeException e) {
            m_logger.error("Received an SSLHandshakeException during initial auth: ", e);
            // augmentDescription adds the exception message on a new line after the fixed
            // "SSLHandshakeException" text. The client sees both the kind of failure and its
            // detail.
            Status status = Status.INTERNAL
                    .withDescription("SSLHandshakeException")
                    .augmentDescription(e.getMessage());
            responseObserver.onError(status.asException());
        } catch (Exception e) {
            m_logger.error("Unexpected exception thrown. Throwing exception.", e);
            // withCause attaches e.getCause(), not e itself, and that may be null. gRPC does not
            // send the cause to the client, so only the description travels over the wire.
            Status status = Status.INTERNAL
                    .withDescription(e.getMessage())
                    .withCause(e.getCause());
            responseObserver.onError(status.asException());
        }
    }

    /**
     * Asks the service to drop the pending login. A CancellationException counts as success, and
     * an IllegalStateException means there was nothing to cancel. Any other exception is not
     * caught here and leaves the method without a terminal call on the observer.
     */
    @Override
    public void cancelAuthentication(Empty request, StreamObserver<Empty> responseObserver) {
        m_logger.info("Received request to cancel the current authentication login.");

        try {
            m_oauthService.cancelLoginRequest();
        } catch (CancellationException ex) {
            m_logger.info("Caught CancellationException " + ex.getMessage() + " during cancel login request.");
        } catch (IllegalStateException ex) {
            Status status = Status.FAILED_PRECONDITION
                    .withDescription("No authentication request to cancel");
            m_logger.error("returning the status of failed precondition from cancel call");
            // onError is this stream's one terminal call, so the onCompleted below must not run.
            responseObserver.onError(status.asException());
            return;
        }
        //Will go out when the cancel succeeded or a CancellationException was caught
        m_logger.info("Altering the response observer that the call is completed");
        responseObserver.onNext(Empty.getDefaultInstance());
        responseObserver.onCompleted();
    }

    /**
     * Builds an authorization-code request URL from the provided attributes. It returns the URL
     * together with the code verifier produced with it in one reply, so the caller receives both
     * from the same call.
     */
    @Override
    public void getAuthorizationCodeRequestUrl(OAuthServiceProto.TokenRequest request, StreamObserver<OAuthServiceProto.AuthorizationCodeRequestUrlResponse> responseObserver) {
        m_logger.info("Received request to get the authorization code request url.");

        try {
            AuthorizationCodeRequestUrlWrapper requestUrlWrapper = m_oauthService.generateAuthorizationCodeRequestUrl(request.getProvidedAttributesMap());
            m_logger.info("Got response url: " + requestUrlWrapper.getRequestUrlString());

            // Protobuf setters throw NullPointerException on null. A null URL or verifier from the
            // wrapper therefore ends in the catch as INTERNAL rather than a reply with empty
            // fields.
            OAuthServiceProto.AuthorizationCodeRequestUrlResponse response = OAuthServiceProto.AuthorizationCodeRequestUrlResponse.newBuilder()
                    .setAuthorizationCodeRequestUrl(requestUrlWrapper.getRequestUrlString())
                    .setCodeVerifier(requestUrlWrapper.getCodeVerifier())
                    .build();

            responseObserver.onNext(response);
            responseObserver.onCompleted();
        } catch (Exception e) {
            m_logger.error("Received exception while attempting to create authorization code request url.", e);
            Status status = Status.INTERNAL
                    .withDescription(e.getMessage());
            responseObserver.onError(status.asException());
        }
    }

    /**
     * Exchanges an authorization code for tokens. The attributes map goes to the service
     * untouched, and the result is packed by constructOAuthAttrsResponse, which drops null values.
     */
    @Override
    public void getOAuthTokensFromAuthCode(OAuthServiceProto.OAuthTokenRequest request, StreamObserver<OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
        m_logger.info("Received request to exchange authorization code for oauth tokens.");

        try {
            Map<String, String> oauthAttrs = m_oauthService.getOAuthTokensFromAuthCode(request.getRequiredConnectionAttrsMap());

            OAuthServiceProto.OAuthAttrsResponse response = constructOAuthAttrsResponse(oauthAttrs);

            responseObserver.onNext(response);
            responseObserver.onCompleted();
        } catch (Exception e) {
            m_logger.error("Received exception while attempting to get the oauth tokens.", e);
            Status status = Status.INTERNAL
                    .withDescription(e.getMessage());
            responseObserver.onError(status.asException());
        }
    }

    /**
     * Resolves the OAuth username for the connection attributes. A null username makes setResult
     * throw, which the catch reports as INTERNAL.
     */
    @Override
    public void getOAuthUsername(OAuthServiceProto.OAuthTokenRequest request, StreamObserver<OAuthServiceProto.StringResultResponse> responseObserver) {
        m_logger.info("Received request to get oauth username.");

        try {
            String username = m_oauthService.getOAuthUsername(request.getRequiredConnectionAttrsMap());
            m_logger.info("Got oauth username: " + username);

            OAuthServiceProto.StringResultResponse response = OAuthServiceProto.StringResultResponse.newBuilder()
                    .setResult(username)
                    .build();

            responseObserver.onNext(response);
            responseObserver.onCompleted();
        } catch (Exception e) {
            m_logger.error("Received exception while attempting to get oauth username.", e);
            Status status = Status.INTERNAL
                    .withDescription(e.getMessage());
            responseObserver.onError(status.asException());
        }
    }

    /**
     * Refreshes the access token from the provided attributes. A null map from the service means
     * an unknown client id and is reported without a gRPC Status. gRPC then delivers it to the
     * client as UNKNOWN.
     */
    @Override
    public void refreshAccessToken(
            OAuthServiceProto.RefreshTokenRequest request,
            StreamObserver<OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
        try {
            m_logger.info("Calling into OAuthLibraryGrpcService.refreshAccessToken");

            Map<String, String> oauthAttrs = m_oauthService.refreshToken(request.getProvidedAttributesMap());

            if (oauthAttrs == null) {
                responseObserver.onError(new IllegalArgumentException("Client id requested did not exist."));
                // The return is required: without it constructOAuthAttrsResponse would call keySet
                // on null, and onError would be followed by further observer calls.
                return;
            }

            OAuthServiceProto.OAuthAttrsResponse response = constructOAuthAttrsResponse(oauthAttrs);

            m_logger.info("refreshAccessToken response: " +
                    OAuthAttrsHelper.getSecuritySerializedOAuthAttrs(response.getOauthTokensMap()).toString());

            // Set results and complete
            responseObserver.onNext(response);
            responseObserver.onCompleted();
        } catch (Exception e) {
            m_logger.error("Received exception while attempting to refresh accessToken", e);

            Status status = Status.INTERNAL
                    .withDescription(e.getMessage());
            responseObserver.onError(status.asException());
        }
    }

    /**
     * Sends the service's boolean as the success field. This handler has no catch, so an exception
     * from the service leaves the observer with no terminal call.
     */
    @Override
    public void validateAccessToken(OAuthServiceProto.TokenRequest request, StreamObserver<OAuthServiceProto.BooleanResultResponse> responseObserver) {
        boolean isValid = m_oauthService.validateAccessToken(request.getProvidedAttributesMap());
        m_logger.info("Is the connection valid? " + isValid);

        OAuthServiceProto.BooleanResultResponse response = OAuthServiceProto.BooleanResultResponse.newBuilder()
                .setSuccess(isValid)
                .build();

        responseObserver.onNext(response);
        responseObserver.onCompleted();
    }

    /**
     * Converts the typed request into the keyed map the service reads, then turns the service's
     * wrapper back into typed fields. Validation errors thrown as IOException by the response
     * builder reach the catch and are reported as INTERNAL with their message.
     */
    @Override
    public void validateOrRefreshAccessToken(
            OAuthServiceProto.ValidateOrRefreshTokenRequest request,
            StreamObserver<OAuthServiceProto.ValidateOrRefreshTokenResponse> responseObserver) {
        m_logger.info("Received request to validate or refresh an access token");
        try{

            Map<String, String> providedAttrs = buildProvidedAttributesMap(request);

            ValidateOrRefreshTokenResponseWrapper responseWrapper =
                    m_oauthService.validateOrRefreshAccessToken(providedAttrs);

            OAuthServiceProto.ValidateOrRefreshTokenResponse response = buildValidateOrRefreshTokenResponse(responseWrapper);

            responseObserver.onNext(response);
            responseObserver.onCompleted();
        }catch(Exception e){
            m_logger.error("Received exception while attempting to validate or refresh access token", e);

            Status status = Status.INTERNAL
                    .withDescription(e.getMessage());
            responseObserver.onError(status.asException());
        }

    }

    /**
     * Registers an OAuth config string for a database class and replies with the service's success
     * flag. Like validateAccessToken, it has no catch around the service call.
     */
    @Override
    public void registerPluginOAuth(OAuthServiceProto.OAuthConfig oAuthConfig, StreamObserver<OAuthServiceProto.BooleanResultResponse> responseObserver) {
        m_logger.info("Calling into RegisterPluginOAuthConfig call");
        boolean success = m_oauthService.registerPluginOAuth(
                oAuthConfig.getDbClass(),
                oAuthConfig.getOauthConfigString()
        );
        OAuthServiceProto.BooleanResultResponse.Builder resultBuilder = OAuthServiceProto.BooleanResultResponse.newBuilder();
        resultBuilder.setSuccess(success);
        OAuthServiceProto.BooleanResultResponse response = resultBuilder.build();
        // Set results and complete
        responseObserver.onNext(response);
        responseObserver.onCompleted();
    }

    /**
     * Gets an access token for a service account from the provided attributes and replies with the
     * resulting attribute map, minus null values.
     */
    @Override
    public void getAccessTokenFromServiceAccount(
            OAuthServiceProto.TokenRequest request,
            StreamObserver<OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
        m_logger.info("Start to request access token from google service account.");
        try {
            Map<String, String> attrs = m_oauthService.getAccessTokenFromServiceAccount(request.getProvidedAttributesMap());
            OAuthServiceProto.OAuthAttrsResponse response = constructOAuthAttrsResponse(attrs);
            responseObserver.onNext(response);
            responseObserver.onCompleted();
        } catch (Exception e) {
            m_logger.error("Received exception while attempting to get access token.", e);
            Status status = Status.INTERNAL
                    .withDescription(e.getMessage());
            responseObserver.onError(status.asException());
        }
    }

    /**
     * Copies each non-null entry of oauthAttrs into the reply. The null check is needed because
     * protobuf map puts reject null values. For example {ACCESSTOKEN: "a", REFRESHTOKEN: null}
     * yields a reply holding only ACCESSTOKEN. An empty map yields an empty reply, and a null map
     * throws at keySet.
     */
    private OAuthServiceProto.OAuthAttrsResponse constructOAuthAttrsResponse(Map<String, String> oauthAttrs) {
        m_logger.info("Tokens returned from grpc call: " +
                OAuthAttrsHelper.getSecuritySerializedOAuthAttrs(oauthAttrs).toString());
        OAuthServiceProto.OAuthAttrsResponse.Builder responseBuilder = OAuthServiceProto.OAuthAttrsResponse.newBuilder();

        for(String token: oauthAttrs.keySet()) {
            // Only the key is logged here, never the value; the values appear only in the
            // helper-serialized lines.
            m_logger.info("attempting to place token: " + token);
            if (oauthAttrs.get(token) != null) {
                responseBuilder.putOauthTokens(token, oauthAttrs.get(token));
            }
        }

        m_logger.info("attempting to build the response.");

        OAuthServiceProto.OAuthAttrsResponse response = responseBuilder.build();
        m_logger.info("response: " +
                OAuthAttrsHelper.getSecuritySerializedOAuthAttrs(response.getOauthTokensMap()).toString());
        return response;
    }

    /**
     * Turns the service's verdict into a typed reply. A valid token gets only
     * accessTokenExpired=false. An expired token must come with a refreshed map holding
     * ACCESSTOKEN, access-token-issue-time and access-token-expires-in, while REFRESHTOKEN is
     * optional. If any rule fails, it throws IOException so the handler reports INTERNAL instead
     * of sending a partial token.
     */
    private OAuthServiceProto.ValidateOrRefreshTokenResponse buildValidateOrRefreshTokenResponse(
            ValidateOrRefreshTokenResponseWrapper validateOrRefreshTokenResponseWrapper) throws IOException {
        // The empty-map check runs before any lookup, so an expired token with nothing refreshed
        // fails with its own message. The later missing-key check gives a different one.
        if (validateOrRefreshTokenResponseWrapper.getAccessTokenExpired() &&
                validateOrRefreshTokenResponseWrapper.getRefreshedAccessTokenMap().isEmpty()){
            throw new IOException("Error occurred while refreshing expired access token");
        }

        OAuthServiceProto.ValidateOrRefreshTokenResponse.Builder responseBuilder =
                OAuthServiceProto.ValidateOrRefreshTokenResponse.newBuilder();
        responseBuilder.setAccessTokenExpired(validateOrRefreshTokenResponseWrapper.getAccessTokenExpired());

        OAuthServiceProto.ValidateOrRefreshTokenResponse response;

        if (validateOrRefreshTokenResponseWrapper.getAccessTokenExpired()){
            Map<String, String> oauthAttrs =
                    validateOrRefreshTokenResponseWrapper.getRefreshedAccessTokenMap();

            // For example, a map with ACCESSTOKEN and access-token-issue-time but no
            // access-token-expires-in fails here. The caller never receives a token whose lifetime
            // it cannot compute.
            if (oauthAttrs.get("ACCESSTOKEN") == null || oauthAttrs.get("access-token-issue-time") == null
            || oauthAttrs.get("access-token-expires-in") == null){
                throw new IOException("Unsuccessful attempt to refresh the access token");
            }

            // When no new refresh token came back, the field keeps the proto default of an empty
            // string.
            if (oauthAttrs.get("REFRESHTOKEN") != null){
                responseBuilder.setRefreshToken(oauthAttrs.get("REFRESHTOKEN"));
            }
            responseBuilder.setAccessToken(oauthAttrs.get("ACCESSTOKEN"));
            responseBuilder.setAccessTokenIssueTime(oauthAttrs.get("access-token-issue-time"));
            responseBuilder.setAccessTokenExpiresIn(oauthAttrs.get("access-token-expires-in"));

            m_logger.info("Building a response for refreshing an access token");
            response = responseBuilder.build();
            m_logger.info("Access token refreshed with response: " +
                    OAuthAttrsHelper.getSecuritySerializedOAuthAttrs(oauthAttrs).toString());
        }else {
            m_logger.info("Building a response for validating an access token");
            response = responseBuilder.build();
            m_logger.info("Access token has not expired. It is valid");
        }
        return response;
    }

    /**
     * Maps the typed request onto the key names the service reads, using the same keys
     * buildValidateOrRefreshTokenResponse reads back. Proto getters return defaults rather than
     * null, so unset fields become empty-string entries and every key is always present. Missing
     * tokenInfo or oauthConfigInfo messages read as default instances.
     */
    private Map<String, String> buildProvidedAttributesMap(OAuthServiceProto.ValidateOrRefreshTokenRequest request){
        return new HashMap<String, String>(){{
            put("class", request.getDataSourceClass());
            put("oauth-client", request.getOauthEntity());
            put("instanceurl", request.getInstanceUrl());
            put("access-token-issue-time", request.getTokenInfo().getAccessTokenIssueTime());
            put("access-token-expires-in", request.getTokenInfo().getAccessTokenExpiresIn());
            put("REFRESHTOKEN", request.getTokenInfo().getRefreshToken());
            put("oauth-config-id", request.getOauthConfigInfo().getOauthConfigId());
            put("CLIENTID", request.getOauthConfigInfo().getClientId());
            put("CLIENTSECRET", request.getOauthConfigInfo().getClientSecret());
        }};
    }

    /**
     * Checks a custom OAuth config string for a database class and replies with the config id the
     * service assigns. Any exception, including one from building the reply, becomes INTERNAL with
     * its message.
     */
    @Override
    public void validateCustomOAuthConfig(OAuthServiceProto.ValidateCustomOAuthConfigRequest request,
            StreamObserver<OAuthServiceProto.ValidateCustomOAuthConfigResponse> responseObserver) {
        try{
            String content = request.getCustomOAuthConfig();
            String dbclass = request.getDbClass();

            ValidateCustomOAuthConfigResponseImpl responseImpl =
                    m_oauthService.validateCustomOAuthConfig(content, dbclass);

            OAuthServiceProto.ValidateCustomOAuthConfigResponse response =
                    buildValidateCustomOAuthConfigResponse(responseImpl);

            responseObserver.onNext(response);
            responseObserver.onCompleted();
        }catch(Exception e){
            m_logger.error("Received exception while attempting to validate the custom oauth config content", e);

            Status status = Status.INTERNAL
                    .withDescription(e.getMessage());
            responseObserver.onError(status.asException());
        }
    }

    /**
     * Copies only the config id into the reply. A null id would throw in the setter and be caught
     * by validateCustomOAuthConfig.
     */
    private OAuthServiceProto.ValidateCustomOAuthConfigResponse buildValidateCustomOAuthConfigResponse(
            ValidateCustomOAuthConfigResponseImpl validateCustomOAuthConfigResponseImpl) {
        return OAuthServiceProto.ValidateCustomOAuthConfigResponse.newBuilder()
                .setCustomOAuthConfigId(validateCustomOAuthConfigResponseImpl.getCustomOAuthConfigId()).build();
    }
}
