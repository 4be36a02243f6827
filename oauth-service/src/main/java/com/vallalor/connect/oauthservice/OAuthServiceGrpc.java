/*
 * Defines the client and server bindings for a gRPC service of thirteen unary RPCs that exchange
 * protobuf messages defined in OAuthServiceProto. Each RPC has a MethodDescriptor that is built on
 * first use and cached; it carries the RPC's full name and its request and response marshallers,
 * and getServiceDescriptor gathers all thirteen under SERVICE_NAME. On the server side, a subclass
 * of OAuthServiceImplBase is registered, and bindService routes each incoming call through
 * MethodHandlers, which picks the overridden method by a numeric ID. On the client side, one of
 * three stubs is made from a Channel: callback-based, blocking, or ListenableFuture-based, and
 * each opens calls with those same descriptors. Every lazily built field is guarded by the
 * OAuthServiceGrpc class monitor.
 */
package com.vallalor.connect.oauthservice;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holds only static members and nested types. Clients and servers both reach the same descriptor
 * objects through this class, which is how the two sides agree on method names and wire formats.
 */
public final class OAuthServiceGrpc {

  /**
   * Private, so the holder can't be instantiated; every entry point is either static or a nested
   * class.
   */
  private OAuthServiceGrpc() {}

  /**
   * Used in two places: as the prefix of each full method name, joined as SERVICE_NAME + '/' +
   * method, and as the name of the ServiceDescriptor. A server registered under a different string
   * won't match calls from these stubs, and gRPC servers answer calls to unknown methods with
   * UNIMPLEMENTED.
   */
  public static final java.lang.String SERVICE_NAME = "tableau.connect.oauthservice.OAuthService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getInitialAuthorizationMethod;

  /**
   * Returns the descriptor for InitialAuthorization, a unary RPC that takes an OAuthTokenRequest
   * and returns an OAuthAttrsResponse. The annotation repeats the name and types so that tooling
   * can read them by reflection, so it must stay in step with the builder below.
   * GetOAuthTokensFromAuthCode and GetOAuthUsername take the same request type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "InitialAuthorization",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getInitialAuthorizationMethod() {
    // Copies the volatile field into this local so the fast path reads it only once. After the
    // descriptor is set, later calls return the local without taking any lock.
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getInitialAuthorizationMethod;
    // Fast path. A non-null value means some call has already built and published the descriptor,
    // and the volatile write makes the descriptor's fields visible to this thread.
    if ((getInitialAuthorizationMethod = OAuthServiceGrpc.getInitialAuthorizationMethod) == null) {
      // Locks the class monitor. Every descriptor getter and getServiceDescriptor use this same
      // lock, and it is reentrant, so getServiceDescriptor can call this getter while it already
      // holds the lock.
      synchronized (OAuthServiceGrpc.class) {
        // Checks again under the lock, because two threads can both see null on the fast path.
        // Without this second check, the later thread would build a second instance and overwrite
        // the first, so callers could end up holding different descriptor objects for the same
        // method.
        if ((getInitialAuthorizationMethod = OAuthServiceGrpc.getInitialAuthorizationMethod) == null) {
          // Assigns the field and the local in one statement, so the value returned is exactly the
          // one just published. The builder sets the UNARY type, the full name
          // SERVICE_NAME/InitialAuthorization, proto marshallers built from each type's default
          // instance, and a schema supplier that resolves the proto method by name.
          OAuthServiceGrpc.getInitialAuthorizationMethod = getInitialAuthorizationMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "InitialAuthorization"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("InitialAuthorization"))
              .build();
        }
      }
    }
    // Every call after the first returns the same instance, no matter which thread built it.
    return getInitialAuthorizationMethod;
  }

  /**
   * Cached descriptor for RefreshAccessToken. It stays null until first requested and is then
   * written once, under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getRefreshAccessTokenMethod;

  /**
   * Descriptor for RefreshAccessToken: RefreshTokenRequest in, OAuthAttrsResponse out. It follows
   * the same double-checked pattern as getInitialAuthorizationMethod but has its own field, so
   * each descriptor is built independently the first time it is used.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RefreshAccessToken",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getRefreshAccessTokenMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getRefreshAccessTokenMethod;
    // Unlocked read. Once the descriptor is published, this is the only work a call does.
    if ((getRefreshAccessTokenMethod = OAuthServiceGrpc.getRefreshAccessTokenMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getRefreshAccessTokenMethod = OAuthServiceGrpc.getRefreshAccessTokenMethod) == null) {
          // ProtoUtils.marshaller uses the RefreshTokenRequest default instance only as a parser
          // source. Incoming bytes are decoded into new RefreshTokenRequest messages, and outgoing
          // messages are written in protobuf binary form; the same holds for the response side
          // with OAuthAttrsResponse.
          OAuthServiceGrpc.getRefreshAccessTokenMethod = getRefreshAccessTokenMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RefreshAccessToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("RefreshAccessToken"))
              .build();
        }
      }
    }
    return getRefreshAccessTokenMethod;
  }

  /**
   * Cached descriptor for GetRequiredAttributes, guarded like the others by a volatile field plus
   * the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse> getGetRequiredAttributesMethod;

  /**
   * Descriptor for GetRequiredAttributes: GetRequiredAttributesRequest in,
   * RequiredAttributesResponse out. No other RPC in this service uses either type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetRequiredAttributes",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse> getGetRequiredAttributesMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse> getGetRequiredAttributesMethod;
    if ((getGetRequiredAttributesMethod = OAuthServiceGrpc.getGetRequiredAttributesMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getGetRequiredAttributesMethod = OAuthServiceGrpc.getGetRequiredAttributesMethod) == null) {
          // The full name comes from generateFullMethodName(SERVICE_NAME,
          // "GetRequiredAttributes"), which joins the two parts with a slash. It must equal the
          // fullMethodName in the annotation above, which is written as the same concatenation.
          OAuthServiceGrpc.getGetRequiredAttributesMethod = getGetRequiredAttributesMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetRequiredAttributes"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("GetRequiredAttributes"))
              .build();
        }
      }
    }
    return getGetRequiredAttributesMethod;
  }

  /**
   * Cached descriptor for ValidateAccessToken.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> getValidateAccessTokenMethod;

  /**
   * Descriptor for ValidateAccessToken: TokenRequest in, BooleanResultResponse out.
   * GetAuthorizationCodeRequestUrl and GetAccessTokenFromServiceAccount also take TokenRequest,
   * and RegisterPluginOAuth also returns BooleanResultResponse, so message types alone don't tell
   * these RPCs apart; only the method name does.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ValidateAccessToken",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> getValidateAccessTokenMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> getValidateAccessTokenMethod;
    if ((getValidateAccessTokenMethod = OAuthServiceGrpc.getValidateAccessTokenMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getValidateAccessTokenMethod = OAuthServiceGrpc.getValidateAccessTokenMethod) == null) {
          // setSchemaDescriptor attaches a supplier that looks up ValidateAccessToken in the proto
          // file's service when asked. Tools such as server reflection can use it to read the
          // proto definition behind this descriptor.
          OAuthServiceGrpc.getValidateAccessTokenMethod = getValidateAccessTokenMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ValidateAccessToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("ValidateAccessToken"))
              .build();
        }
      }
    }
    return getValidateAccessTokenMethod;
  }

  /**
   * Cached descriptor for ValidateOrRefreshAccessToken.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse> getValidateOrRefreshAccessTokenMethod;

  /**
   * Descriptor for ValidateOrRefreshAccessToken. Its request and response types,
   * ValidateOrRefreshTokenRequest and ValidateOrRefreshTokenResponse, belong to this RPC alone,
   * and its ID in MethodHandlers is 4.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ValidateOrRefreshAccessToken",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse> getValidateOrRefreshAccessTokenMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse> getValidateOrRefreshAccessTokenMethod;
    if ((getValidateOrRefreshAccessTokenMethod = OAuthServiceGrpc.getValidateOrRefreshAccessTokenMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getValidateOrRefreshAccessTokenMethod = OAuthServiceGrpc.getValidateOrRefreshAccessTokenMethod) == null) {
          // Nothing is written until build() returns. If the builder throws, the field stays null,
          // and the next call tries the build again.
          OAuthServiceGrpc.getValidateOrRefreshAccessTokenMethod = getValidateOrRefreshAccessTokenMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ValidateOrRefreshAccessToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("ValidateOrRefreshAccessToken"))
              .build();
        }
      }
    }
    return getValidateOrRefreshAccessTokenMethod;
  }

  /**
   * Cached descriptor for GetOAuthTokensFromAuthCode.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getGetOAuthTokensFromAuthCodeMethod;

  /**
   * Descriptor for GetOAuthTokensFromAuthCode. It has exactly the same request and response types
   * as InitialAuthorization (OAuthTokenRequest to OAuthAttrsResponse), so only the method name
   * string tells the two apart on the wire. Renaming either one breaks any client that still uses
   * the old name.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetOAuthTokensFromAuthCode",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getGetOAuthTokensFromAuthCodeMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getGetOAuthTokensFromAuthCodeMethod;
    if ((getGetOAuthTokensFromAuthCodeMethod = OAuthServiceGrpc.getGetOAuthTokensFromAuthCodeMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getGetOAuthTokensFromAuthCodeMethod = OAuthServiceGrpc.getGetOAuthTokensFromAuthCodeMethod) == null) {
          // The string passed to OAuthServiceMethodDescriptorSupplier must match the proto method
          // name exactly, because findMethodByName does the lookup later. A mismatch gives a null
          // method descriptor from that supplier, not an error at this point.
          OAuthServiceGrpc.getGetOAuthTokensFromAuthCodeMethod = getGetOAuthTokensFromAuthCodeMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetOAuthTokensFromAuthCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("GetOAuthTokensFromAuthCode"))
              .build();
        }
      }
    }
    return getGetOAuthTokensFromAuthCodeMethod;
  }

  /**
   * Cached descriptor for GetOAuthUsername.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> getGetOAuthUsernameMethod;

  /**
   * Descriptor for GetOAuthUsername: OAuthTokenRequest in, StringResultResponse out. GetCapability
   * also returns StringResultResponse.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetOAuthUsername",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> getGetOAuthUsernameMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> getGetOAuthUsernameMethod;
    if ((getGetOAuthUsernameMethod = OAuthServiceGrpc.getGetOAuthUsernameMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getGetOAuthUsernameMethod = OAuthServiceGrpc.getGetOAuthUsernameMethod) == null) {
          // The two marshallers come from different default instances. The request type is the
          // same one InitialAuthorization takes, but the response type is not what
          // InitialAuthorization returns.
          OAuthServiceGrpc.getGetOAuthUsernameMethod = getGetOAuthUsernameMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetOAuthUsername"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("GetOAuthUsername"))
              .build();
        }
      }
    }
    return getGetOAuthUsernameMethod;
  }

  /**
   * Cached descriptor for GetAuthorizationCodeRequestUrl.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse> getGetAuthorizationCodeRequestUrlMethod;

  /**
   * Descriptor for GetAuthorizationCodeRequestUrl: TokenRequest in,
   * AuthorizationCodeRequestUrlResponse out. No other RPC returns that response type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetAuthorizationCodeRequestUrl",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse> getGetAuthorizationCodeRequestUrlMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse> getGetAuthorizationCodeRequestUrlMethod;
    if ((getGetAuthorizationCodeRequestUrlMethod = OAuthServiceGrpc.getGetAuthorizationCodeRequestUrlMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getGetAuthorizationCodeRequestUrlMethod = OAuthServiceGrpc.getGetAuthorizationCodeRequestUrlMethod) == null) {
          // Like every descriptor here, this one is marked setSampledToLocalTracing(true), which
          // puts calls to the method into gRPC's local tracing samples.
          OAuthServiceGrpc.getGetAuthorizationCodeRequestUrlMethod = getGetAuthorizationCodeRequestUrlMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetAuthorizationCodeRequestUrl"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("GetAuthorizationCodeRequestUrl"))
              .build();
        }
      }
    }
    return getGetAuthorizationCodeRequestUrlMethod;
  }

  /**
   * Cached descriptor for CancelAuthentication, whose request and response are both
   * google.protobuf.Empty.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getCancelAuthenticationMethod;

  /**
   * Descriptor for CancelAuthentication. Both sides are the well-known Empty message, so the call
   * carries no payload, and the caller learns only from the status whether the call completed or
   * failed.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CancelAuthentication",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getCancelAuthenticationMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.google.protobuf.Empty> getCancelAuthenticationMethod;
    if ((getCancelAuthenticationMethod = OAuthServiceGrpc.getCancelAuthenticationMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getCancelAuthenticationMethod = OAuthServiceGrpc.getCancelAuthenticationMethod) == null) {
          // Both marshallers are built from Empty's default instance. An Empty message serializes
          // to zero bytes.
          OAuthServiceGrpc.getCancelAuthenticationMethod = getCancelAuthenticationMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CancelAuthentication"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("CancelAuthentication"))
              .build();
        }
      }
    }
    return getCancelAuthenticationMethod;
  }

  /**
   * Cached descriptor for RegisterPluginOAuth.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig,
      com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> getRegisterPluginOAuthMethod;

  /**
   * Descriptor for RegisterPluginOAuth: an OAuthConfig message in, a BooleanResultResponse out. No
   * other RPC in this service takes OAuthConfig.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RegisterPluginOAuth",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig,
      com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> getRegisterPluginOAuthMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig, com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> getRegisterPluginOAuthMethod;
    if ((getRegisterPluginOAuthMethod = OAuthServiceGrpc.getRegisterPluginOAuthMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getRegisterPluginOAuthMethod = OAuthServiceGrpc.getRegisterPluginOAuthMethod) == null) {
          // Built the same way as the other descriptors; only the type parameters, marshaller
          // sources and name strings differ.
          OAuthServiceGrpc.getRegisterPluginOAuthMethod = getRegisterPluginOAuthMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig, com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegisterPluginOAuth"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("RegisterPluginOAuth"))
              .build();
        }
      }
    }
    return getRegisterPluginOAuthMethod;
  }

  /**
   * Cached descriptor for GetCapability.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> getGetCapabilityMethod;

  /**
   * Descriptor for GetCapability: GetCapabilityRequest in, StringResultResponse out. It has method
   * ID 10 in MethodHandlers.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCapability",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> getGetCapabilityMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> getGetCapabilityMethod;
    if ((getGetCapabilityMethod = OAuthServiceGrpc.getGetCapabilityMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getGetCapabilityMethod = OAuthServiceGrpc.getGetCapabilityMethod) == null) {
          // The name "GetCapability" appears three times in this builder: the full name, the
          // schema supplier, and, above, the annotation. All three have to change together.
          OAuthServiceGrpc.getGetCapabilityMethod = getGetCapabilityMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetCapability"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("GetCapability"))
              .build();
        }
      }
    }
    return getGetCapabilityMethod;
  }

  /**
   * Cached descriptor for GetAccessTokenFromServiceAccount.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getGetAccessTokenFromServiceAccountMethod;

  /**
   * Descriptor for GetAccessTokenFromServiceAccount: TokenRequest in, OAuthAttrsResponse out. It
   * is the fourth RPC that returns OAuthAttrsResponse, after InitialAuthorization,
   * RefreshAccessToken and GetOAuthTokensFromAuthCode.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetAccessTokenFromServiceAccount",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getGetAccessTokenFromServiceAccountMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getGetAccessTokenFromServiceAccountMethod;
    if ((getGetAccessTokenFromServiceAccountMethod = OAuthServiceGrpc.getGetAccessTokenFromServiceAccountMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getGetAccessTokenFromServiceAccountMethod = OAuthServiceGrpc.getGetAccessTokenFromServiceAccountMethod) == null) {
          OAuthServiceGrpc.getGetAccessTokenFromServiceAccountMethod = getGetAccessTokenFromServiceAccountMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetAccessTokenFromServiceAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("GetAccessTokenFromServiceAccount"))
              .build();
        }
      }
    }
    return getGetAccessTokenFromServiceAccountMethod;
  }

  /**
   * Cached descriptor for ValidateCustomOAuthConfig, the last of the thirteen.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse> getValidateCustomOAuthConfigMethod;

  /**
   * Descriptor for ValidateCustomOAuthConfig, which has request and response types of its own. It
   * is added last in both bindService and getServiceDescriptor and has method ID 12.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ValidateCustomOAuthConfig",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse> getValidateCustomOAuthConfigMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse> getValidateCustomOAuthConfigMethod;
    if ((getValidateCustomOAuthConfigMethod = OAuthServiceGrpc.getValidateCustomOAuthConfigMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getValidateCustomOAuthConfigMethod = OAuthServiceGrpc.getValidateCustomOAuthConfigMethod) == null) {
          // As with the other getters, a thread that loses the race to the lock finds this field
          // already set on its recheck and skips the build.
          OAuthServiceGrpc.getValidateCustomOAuthConfigMethod = getValidateCustomOAuthConfigMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ValidateCustomOAuthConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("ValidateCustomOAuthConfig"))
              .build();
        }
      }
    }
    return getValidateCustomOAuthConfigMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static OAuthServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub create the stub even though its constructor
    // is private. newStub starts the stub with default CallOptions; stubs derived later through
    // with-style methods are made by build instead.
    io.grpc.stub.AbstractStub.StubFactory<OAuthServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OAuthServiceStub>() {
        @java.lang.Override
        public OAuthServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OAuthServiceStub(channel, callOptions);
        }
      };
    // Each call returns a new stub bound to the given channel. Several stubs can share one
    // channel.
    return OAuthServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static OAuthServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, but it produces the blocking variant, whose methods return
    // the response directly.
    io.grpc.stub.AbstractStub.StubFactory<OAuthServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OAuthServiceBlockingStub>() {
        @java.lang.Override
        public OAuthServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OAuthServiceBlockingStub(channel, callOptions);
        }
      };
    // The returned stub starts with default CallOptions, so a deadline has to be added explicitly,
    // for example with withDeadlineAfter, if calls should not wait indefinitely.
    return OAuthServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static OAuthServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, but for the future-based variant.
    io.grpc.stub.AbstractStub.StubFactory<OAuthServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OAuthServiceFutureStub>() {
        @java.lang.Override
        public OAuthServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OAuthServiceFutureStub(channel, callOptions);
        }
      };
    // The returned stub's methods don't block; they hand back futures that complete when the reply
    // arrives.
    return OAuthServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side base class: subclass it, override the RPCs the server supports, and register the
   * instance with a gRPC server, which calls bindService. Every method is registered even if it
   * isn't overridden, so an RPC left as is answers with an UNIMPLEMENTED status rather than being
   * missing from the server.
   */
  public static abstract class OAuthServiceImplBase implements io.grpc.BindableService {

    /**
     * By default, asyncUnimplementedUnaryCall closes responseObserver with UNIMPLEMENTED for this
     * method. An override must finish the call itself, either with one onNext followed by
     * onCompleted, or with onError; a unary client waits for one of these.
     */
    public void initialAuthorization(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInitialAuthorizationMethod(), responseObserver);
    }

    /**
     * Override to serve RefreshAccessToken. Calls arrive here through MethodHandlers with ID 1,
     * and the request is already decoded as a RefreshTokenRequest.
     */
    public void refreshAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRefreshAccessTokenMethod(), responseObserver);
    }

    /**
     * Override to serve GetRequiredAttributes (ID 2). The reply sent through responseObserver must
     * be a RequiredAttributesResponse.
     */
    public void getRequiredAttributes(com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRequiredAttributesMethod(), responseObserver);
    }

    /**
     * Override to serve ValidateAccessToken (ID 3). The reply is a BooleanResultResponse.
     */
    public void validateAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getValidateAccessTokenMethod(), responseObserver);
    }

    /**
     * Override to serve ValidateOrRefreshAccessToken (ID 4). The reply is a
     * ValidateOrRefreshTokenResponse.
     */
    public void validateOrRefreshAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getValidateOrRefreshAccessTokenMethod(), responseObserver);
    }

    /**
     * Override to serve GetOAuthTokensFromAuthCode (ID 5). It receives the same request type as
     * initialAuthorization but is reached only through its own method name.
     */
    public void getOAuthTokensFromAuthCode(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOAuthTokensFromAuthCodeMethod(), responseObserver);
    }

    /**
     * Override to serve GetOAuthUsername (ID 6). The reply is a StringResultResponse.
     */
    public void getOAuthUsername(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOAuthUsernameMethod(), responseObserver);
    }

    /**
     * Override to serve GetAuthorizationCodeRequestUrl (ID 7). The reply is an
     * AuthorizationCodeRequestUrlResponse.
     */
    public void getAuthorizationCodeRequestUrl(com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAuthorizationCodeRequestUrlMethod(), responseObserver);
    }

    /**
     * Override to serve CancelAuthentication (ID 8). An override still has to send an Empty and
     * complete, or the client's call never finishes.
     */
    public void cancelAuthentication(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCancelAuthenticationMethod(), responseObserver);
    }

    /**
     * Override to serve RegisterPluginOAuth (ID 9). The request is an OAuthConfig, and the reply
     * is a BooleanResultResponse.
     */
    public void registerPluginOAuth(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterPluginOAuthMethod(), responseObserver);
    }

    /**
     * Override to serve GetCapability (ID 10). The reply is a StringResultResponse.
     */
    public void getCapability(com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCapabilityMethod(), responseObserver);
    }

    /**
     * Override to serve GetAccessTokenFromServiceAccount (ID 11). The reply is an
     * OAuthAttrsResponse.
     */
    public void getAccessTokenFromServiceAccount(com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAccessTokenFromServiceAccountMethod(), responseObserver);
    }

    /**
     * Override to serve ValidateCustomOAuthConfig (ID 12). The reply is a
     * ValidateCustomOAuthConfigResponse.
     */
    public void validateCustomOAuthConfig(com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getValidateCustomOAuthConfigMethod(), responseObserver);
    }

    /**
     * Final, so subclasses can't drop or reorder registrations. It builds the server definition
     * from getServiceDescriptor(), so the descriptor set and the handlers added here must cover
     * the same thirteen methods. Each handler holds this instance plus a METHODID constant, which
     * lets one handler class dispatch to all thirteen methods.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Worked pairing: getValidateOrRefreshAccessTokenMethod() is added with a handler carrying
      // METHODID_VALIDATE_OR_REFRESH_ACCESS_TOKEN, which is 4. An incoming call on that name
      // therefore lands in case 4 of MethodHandlers.invoke and from there in
      // validateOrRefreshAccessToken. asyncUnaryCall adapts each handler to the server's call
      // interface for one request and one response.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getInitialAuthorizationMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
                com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse>(
                  this, METHODID_INITIAL_AUTHORIZATION)))
          .addMethod(
            getRefreshAccessTokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest,
                com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse>(
                  this, METHODID_REFRESH_ACCESS_TOKEN)))
          .addMethod(
            getGetRequiredAttributesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest,
                com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse>(
                  this, METHODID_GET_REQUIRED_ATTRIBUTES)))
          .addMethod(
            getValidateAccessTokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest,
                com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse>(
                  this, METHODID_VALIDATE_ACCESS_TOKEN)))
          .addMethod(
            getValidateOrRefreshAccessTokenMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest,
                com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse>(
                  this, METHODID_VALIDATE_OR_REFRESH_ACCESS_TOKEN)))
          .addMethod(
            getGetOAuthTokensFromAuthCodeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
                com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse>(
                  this, METHODID_GET_OAUTH_TOKENS_FROM_AUTH_CODE)))
          .addMethod(
            getGetOAuthUsernameMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
                com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse>(
                  this, METHODID_GET_OAUTH_USERNAME)))
          .addMethod(
            getGetAuthorizationCodeRequestUrlMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest,
                com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse>(
                  this, METHODID_GET_AUTHORIZATION_CODE_REQUEST_URL)))
          .addMethod(
            getCancelAuthenticationMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                com.google.protobuf.Empty>(
                  this, METHODID_CANCEL_AUTHENTICATION)))
          .addMethod(
            getRegisterPluginOAuthMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig,
                com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse>(
                  this, METHODID_REGISTER_PLUGIN_OAUTH)))
          .addMethod(
            getGetCapabilityMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest,
                com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse>(
                  this, METHODID_GET_CAPABILITY)))
          .addMethod(
            getGetAccessTokenFromServiceAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest,
                com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse>(
                  this, METHODID_GET_ACCESS_TOKEN_FROM_SERVICE_ACCOUNT)))
          .addMethod(
            getValidateCustomOAuthConfigMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest,
                com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse>(
                  this, METHODID_VALIDATE_CUSTOM_OAUTH_CONFIG)))
          .build();
    }
  }

  /**
   * Callback stub. Each method starts a unary call and returns at once; the response or the error
   * arrives later on responseObserver, on a gRPC thread.
   */
  public static final class OAuthServiceStub extends io.grpc.stub.AbstractAsyncStub<OAuthServiceStub> {
    /**
     * Private, so instances come only from newStub's factory or from build.
     */
    private OAuthServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when options change, for example through withDeadline, to make a
     * copy on the same channel. It must return this concrete type so that the RPC methods stay
     * available on chained calls.
     */
    @java.lang.Override
    protected OAuthServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OAuthServiceStub(channel, callOptions);
    }

    /**
     * Opens a new ClientCall on the stub's channel with its current options and hands the request
     * and observer to asyncUnaryCall. That helper sends the single request, half-closes the call,
     * and reports the reply through onNext then onCompleted, or through onError if the call fails.
     */
    public void initialAuthorization(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInitialAuthorizationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for RefreshAccessToken; the observer receives an OAuthAttrsResponse.
     */
    public void refreshAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRefreshAccessTokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for GetRequiredAttributes; the observer receives a RequiredAttributesResponse.
     */
    public void getRequiredAttributes(com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRequiredAttributesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for ValidateAccessToken; the observer receives a BooleanResultResponse.
     */
    public void validateAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getValidateAccessTokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for ValidateOrRefreshAccessToken; the observer receives a
     * ValidateOrRefreshTokenResponse.
     */
    public void validateOrRefreshAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getValidateOrRefreshAccessTokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for GetOAuthTokensFromAuthCode; it differs from initialAuthorization only in
     * the descriptor passed to newCall.
     */
    public void getOAuthTokensFromAuthCode(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOAuthTokensFromAuthCodeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for GetOAuthUsername; the observer receives a StringResultResponse.
     */
    public void getOAuthUsername(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOAuthUsernameMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for GetAuthorizationCodeRequestUrl; the observer receives an
     * AuthorizationCodeRequestUrlResponse.
     */
    public void getAuthorizationCodeRequestUrl(com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAuthorizationCodeRequestUrlMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for CancelAuthentication; the request is an Empty, and a successful call
     * delivers one Empty before onCompleted.
     */
    public void cancelAuthentication(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCancelAuthenticationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for RegisterPluginOAuth; it sends an OAuthConfig.
     */
    public void registerPluginOAuth(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegisterPluginOAuthMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for GetCapability; the observer receives a StringResultResponse.
     */
    public void getCapability(com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCapabilityMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for GetAccessTokenFromServiceAccount; the observer receives an
     * OAuthAttrsResponse.
     */
    public void getAccessTokenFromServiceAccount(com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAccessTokenFromServiceAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for ValidateCustomOAuthConfig; the observer receives a
     * ValidateCustomOAuthConfigResponse.
     */
    public void validateCustomOAuthConfig(com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getValidateCustomOAuthConfigMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub. Each method waits on the calling thread until the single response or an error
   * arrives.
   */
  public static final class OAuthServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<OAuthServiceBlockingStub> {
    /**
     * Private, so instances come only from newBlockingStub or from build.
     */
    private OAuthServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets with-style option changes return a blocking stub that keeps these methods.
     */
    @java.lang.Override
    protected OAuthServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OAuthServiceBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall creates the call, sends the request and blocks for the reply. A non-OK
     * status is thrown as StatusRuntimeException rather than returned, so callers catch that
     * exception to handle failures.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse initialAuthorization(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInitialAuthorizationMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for RefreshAccessToken and returns the OAuthAttrsResponse, or throws on a failed
     * status.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse refreshAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRefreshAccessTokenMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for GetRequiredAttributes and returns the RequiredAttributesResponse.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse getRequiredAttributes(com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetRequiredAttributesMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for ValidateAccessToken. A transport or server error is thrown as an exception, so it
     * never appears as a false result.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse validateAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getValidateAccessTokenMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for ValidateOrRefreshAccessToken and returns its dedicated response type.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse validateOrRefreshAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getValidateOrRefreshAccessTokenMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for GetOAuthTokensFromAuthCode; it has the same signature as initialAuthorization but
     * calls a different method name.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse getOAuthTokensFromAuthCode(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOAuthTokensFromAuthCodeMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for GetOAuthUsername and returns the StringResultResponse.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse getOAuthUsername(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOAuthUsernameMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for GetAuthorizationCodeRequestUrl and returns the
     * AuthorizationCodeRequestUrlResponse.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse getAuthorizationCodeRequestUrl(com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAuthorizationCodeRequestUrlMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for CancelAuthentication. The returned Empty only confirms that the call completed; a
     * failure is thrown instead.
     */
    public com.google.protobuf.Empty cancelAuthentication(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCancelAuthenticationMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for RegisterPluginOAuth and returns the BooleanResultResponse.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse registerPluginOAuth(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegisterPluginOAuthMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for GetCapability and returns the StringResultResponse.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse getCapability(com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCapabilityMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for GetAccessTokenFromServiceAccount and returns the OAuthAttrsResponse.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse getAccessTokenFromServiceAccount(com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAccessTokenFromServiceAccountMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for ValidateCustomOAuthConfig and returns its dedicated response type.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse validateCustomOAuthConfig(com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getValidateCustomOAuthConfigMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub. Each method returns a ListenableFuture at once; the future completes with the
   * response or fails with the call's status error.
   */
  public static final class OAuthServiceFutureStub extends io.grpc.stub.AbstractFutureStub<OAuthServiceFutureStub> {
    /**
     * Private, so instances come only from newFutureStub or from build.
     */
    private OAuthServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets with-style option changes return a future stub that keeps these methods.
     */
    @java.lang.Override
    protected OAuthServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OAuthServiceFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall starts the call and ties the future to it, so cancelling the returned future
     * cancels the RPC. A failed call completes the future exceptionally instead of throwing here.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> initialAuthorization(
        com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInitialAuthorizationMethod(), getCallOptions()), request);
    }

    /**
     * Future for RefreshAccessToken, resolving to an OAuthAttrsResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> refreshAccessToken(
        com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRefreshAccessTokenMethod(), getCallOptions()), request);
    }

    /**
     * Future for GetRequiredAttributes, resolving to a RequiredAttributesResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse> getRequiredAttributes(
        com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRequiredAttributesMethod(), getCallOptions()), request);
    }

    /**
     * Future for ValidateAccessToken, resolving to a BooleanResultResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> validateAccessToken(
        com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getValidateAccessTokenMethod(), getCallOptions()), request);
    }

    /**
     * Future for ValidateOrRefreshAccessToken, resolving to a ValidateOrRefreshTokenResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse> validateOrRefreshAccessToken(
        com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getValidateOrRefreshAccessTokenMethod(), getCallOptions()), request);
    }

    /**
     * Future for GetOAuthTokensFromAuthCode, resolving to an OAuthAttrsResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getOAuthTokensFromAuthCode(
        com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOAuthTokensFromAuthCodeMethod(), getCallOptions()), request);
    }

    /**
     * Future for GetOAuthUsername, resolving to a StringResultResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> getOAuthUsername(
        com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOAuthUsernameMethod(), getCallOptions()), request);
    }

    /**
     * Future for GetAuthorizationCodeRequestUrl, resolving to an
     * AuthorizationCodeRequestUrlResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse> getAuthorizationCodeRequestUrl(
        com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAuthorizationCodeRequestUrlMethod(), getCallOptions()), request);
    }

    /**
     * Future for CancelAuthentication. It resolves to an Empty on success, so only completion
     * versus failure carries meaning.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> cancelAuthentication(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCancelAuthenticationMethod(), getCallOptions()), request);
    }

    /**
     * Future for RegisterPluginOAuth, resolving to a BooleanResultResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> registerPluginOAuth(
        com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegisterPluginOAuthMethod(), getCallOptions()), request);
    }

    /**
     * Future for GetCapability, resolving to a StringResultResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> getCapability(
        com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCapabilityMethod(), getCallOptions()), request);
    }

    /**
     * Future for GetAccessTokenFromServiceAccount, resolving to an OAuthAttrsResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getAccessTokenFromServiceAccount(
        com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAccessTokenFromServiceAccountMethod(), getCallOptions()), request);
    }

    /**
     * Future for ValidateCustomOAuthConfig, resolving to a ValidateCustomOAuthConfigResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse> validateCustomOAuthConfig(
        com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getValidateCustomOAuthConfigMethod(), getCallOptions()), request);
    }
  }

  /**
   * Method IDs that bindService hands to each MethodHandlers and that invoke switches on. They run
   * from 0 to 12 in the order the RPCs are declared, and each must be unique because a duplicate
   * would route two RPCs into one case.
   */
  private static final int METHODID_INITIAL_AUTHORIZATION = 0;
  private static final int METHODID_REFRESH_ACCESS_TOKEN = 1;
  private static final int METHODID_GET_REQUIRED_ATTRIBUTES = 2;
  private static final int METHODID_VALIDATE_ACCESS_TOKEN = 3;
  private static final int METHODID_VALIDATE_OR_REFRESH_ACCESS_TOKEN = 4;
  private static final int METHODID_GET_OAUTH_TOKENS_FROM_AUTH_CODE = 5;
  private static final int METHODID_GET_OAUTH_USERNAME = 6;
  private static final int METHODID_GET_AUTHORIZATION_CODE_REQUEST_URL = 7;
  /**
   * ID 8, the only RPC whose request and response are both Empty.
   */
  private static final int METHODID_CANCEL_AUTHENTICATION = 8;
  private static final int METHODID_REGISTER_PLUGIN_OAUTH = 9;
  private static final int METHODID_GET_CAPABILITY = 10;
  private static final int METHODID_GET_ACCESS_TOKEN_FROM_SERVICE_ACCOUNT = 11;
  /**
   * Highest ID, 12. Adding an RPC needs the next free value, a matching case in invoke, and an
   * addMethod entry in both bindService and getServiceDescriptor.
   */
  private static final int METHODID_VALIDATE_CUSTOM_OAUTH_CONFIG = 12;

  /**
   * One object per registered RPC adapts the typed service methods to gRPC's generic handler
   * interfaces. It implements all four call shapes, but only the unary invoke has cases, which
   * matches the asyncUnaryCall wrapping in bindService.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service whose overridden method receives the call. All thirteen handlers created by one
     * bindService call share it.
     */
    private final OAuthServiceImplBase serviceImpl;
    /**
     * Picks the branch in invoke and stays fixed for the handler's lifetime.
     */
    private final int methodId;

    MethodHandlers(OAuthServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point: switches on methodId and casts the generic request and observer to the
     * RPC's concrete types. The casts are unchecked, but they hold because bindService pairs each
     * ID with the descriptor of the same types. Example: methodId 6 casts the request to
     * OAuthTokenRequest and calls getOAuthUsername.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_INITIAL_AUTHORIZATION:
          // Case 0. The request was decoded by the InitialAuthorization descriptor's marshaller,
          // so the OAuthTokenRequest cast matches.
          serviceImpl.initialAuthorization((com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse>) responseObserver);
          break;
        case METHODID_REFRESH_ACCESS_TOKEN:
          serviceImpl.refreshAccessToken((com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse>) responseObserver);
          break;
        case METHODID_GET_REQUIRED_ATTRIBUTES:
          serviceImpl.getRequiredAttributes((com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse>) responseObserver);
          break;
        case METHODID_VALIDATE_ACCESS_TOKEN:
          serviceImpl.validateAccessToken((com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse>) responseObserver);
          break;
        case METHODID_VALIDATE_OR_REFRESH_ACCESS_TOKEN:
          serviceImpl.validateOrRefreshAccessToken((com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse>) responseObserver);
          break;
        case METHODID_GET_OAUTH_TOKENS_FROM_AUTH_CODE:
          serviceImpl.getOAuthTokensFromAuthCode((com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse>) responseObserver);
          break;
        case METHODID_GET_OAUTH_USERNAME:
          serviceImpl.getOAuthUsername((com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse>) responseObserver);
          break;
        case METHODID_GET_AUTHORIZATION_CODE_REQUEST_URL:
          serviceImpl.getAuthorizationCodeRequestUrl((com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse>) responseObserver);
          break;
        // Case 8 casts both sides to Empty, since CancelAuthentication carries no payload.
        case METHODID_CANCEL_AUTHENTICATION:
          serviceImpl.cancelAuthentication((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_REGISTER_PLUGIN_OAUTH:
          serviceImpl.registerPluginOAuth((com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse>) responseObserver);
          break;
        case METHODID_GET_CAPABILITY:
          serviceImpl.getCapability((com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse>) responseObserver);
          break;
        case METHODID_GET_ACCESS_TOKEN_FROM_SERVICE_ACCOUNT:
          serviceImpl.getAccessTokenFromServiceAccount((com.vallalor.connect.oauthservice.OAuthServiceProto.TokenRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse>) responseObserver);
          break;
        case METHODID_VALIDATE_CUSTOM_OAUTH_CONFIG:
          serviceImpl.validateCustomOAuthConfig((com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse>) responseObserver);
          break;
        // An ID outside 0 to 12 matches no case and ends in AssertionError when the call is
        // handled.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for the client-streaming and bidirectional-streaming shapes. This service has no
     * streaming RPCs, so the switch has no cases and any call reaches the AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies proto reflection data: the file descriptor from OAuthServiceProto and the
   * OAuthService service within it. Both the file-level supplier and each method-level supplier
   * extend it.
   */
  private static abstract class OAuthServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    OAuthServiceBaseDescriptorSupplier() {}

    /**
     * Returns the descriptor of the whole proto file that defines the service and its messages.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.vallalor.connect.oauthservice.OAuthServiceProto.getDescriptor();
    }

    /**
     * Looks up the service by its simple name, OAuthService, in that file. findServiceByName
     * returns null if the file holds no service by that name.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("OAuthService");
    }
  }

  /**
   * Attached to the ServiceDescriptor in getServiceDescriptor. It inherits both lookups unchanged.
   */
  private static final class OAuthServiceFileDescriptorSupplier
      extends OAuthServiceBaseDescriptorSupplier {
    OAuthServiceFileDescriptorSupplier() {}
  }

  /**
   * Method-level supplier attached to each MethodDescriptor. It adds a lookup of one method by the
   * name given at construction.
   */
  private static final class OAuthServiceMethodDescriptorSupplier
      extends OAuthServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Proto method name, such as "GetCapability". It must match the rpc name in the proto file.
     */
    private final String methodName;

    OAuthServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    /**
     * Resolves anew on every call, walking from file to service to method by name; nothing is
     * cached here.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor. It stays null until getServiceDescriptor first runs.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the service descriptor that lists all thirteen method descriptors under SERVICE_NAME,
   * built once with the same double-checked locking as the method getters. bindService calls it on
   * the server side, and reflection tools can read it through the attached supplier.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once for the fast path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (OAuthServiceGrpc.class) {
        // Reads the field again under the lock, in case another thread published the descriptor
        // between the first read and taking the lock.
        result = serviceDescriptor;
        if (result == null) {
          // Each addMethod argument calls a descriptor getter, which re-enters the class monitor
          // already held here; Java monitors are reentrant, so this doesn't deadlock. The
          // addMethod calls run in METHODID order, 0 through 12.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new OAuthServiceFileDescriptorSupplier())
              .addMethod(getInitialAuthorizationMethod())
              .addMethod(getRefreshAccessTokenMethod())
              .addMethod(getGetRequiredAttributesMethod())
              .addMethod(getValidateAccessTokenMethod())
              .addMethod(getValidateOrRefreshAccessTokenMethod())
              .addMethod(getGetOAuthTokensFromAuthCodeMethod())
              .addMethod(getGetOAuthUsernameMethod())
              .addMethod(getGetAuthorizationCodeRequestUrlMethod())
              .addMethod(getCancelAuthenticationMethod())
              .addMethod(getRegisterPluginOAuthMethod())
              .addMethod(getGetCapabilityMethod())
              .addMethod(getGetAccessTokenFromServiceAccountMethod())
              .addMethod(getValidateCustomOAuthConfigMethod())
              .build();
        }
      }
    }
    // Every caller gets the same instance once it has been published.
    return result;
  }
}
