/*
 * Binds a protobuf-defined RPC service of eleven unary calls to gRPC, for both clients and
 * servers. Each call has a MethodDescriptor that is built on first use and then cached. It fixes
 * the call's full name, its unary kind and its protobuf marshallers, and every other part of the
 * class reaches the call through these getters. Clients get one of three stub types (callback,
 * blocking, ListenableFuture) from a Channel, and each stub method opens a new call on that
 * channel with the stub's CallOptions. Servers subclass OAuthServiceImplBase, whose bindService
 * maps each descriptor to a MethodHandlers object that uses a small integer id to dispatch back to
 * the overridden method. All lazy state, meaning the eleven descriptor fields and the service
 * descriptor, is guarded by the one class-level lock, with double-checked reads of volatile
 * fields.
 */
package com.vallalor.connect.oauthservice;

import static io.grpc.MethodDescriptor.generateFullMethodName;

import io.grpc.stub.annotations.GrpcGenerated;

/**
 * Holds only static members and nested types. No instance state exists, so all shared state lives
 * in the static volatile caches below.
 */
@GrpcGenerated
public final class OAuthServiceGrpc {

  /**
   * Private so the class is used only through its static members and is never instantiated.
   */
  private OAuthServiceGrpc() {}

  /**
   * Prefix of every full method name and the name given to the service descriptor. Clients and
   * servers must agree on it exactly, because it is part of the path each call is routed by.
   */
  public static final String SERVICE_NAME = "tableau.connect.oauthservice.OAuthService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getInitialAuthorizationMethod;

  /**
   * The annotation repeats the name, types and kind that the builder below sets. Both must be
   * changed together when this call's messages change.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "InitialAuthorization",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getInitialAuthorizationMethod() {
    // Reads the volatile field once into a local. The fast path then costs a single volatile read,
    // and the value returned is the same one that was tested.
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getInitialAuthorizationMethod;
    // Fast path: after the first successful build, every caller returns from here without taking
    // the lock.
    if ((getInitialAuthorizationMethod = OAuthServiceGrpc.getInitialAuthorizationMethod) == null) {
      // The class object is the single lock for all eleven descriptor getters and for
      // getServiceDescriptor. Java monitors are reentrant, so getServiceDescriptor can call these
      // getters while it already holds the lock.
      synchronized (OAuthServiceGrpc.class) {
        // Checks again under the lock, because another thread may have built and published the
        // descriptor between the first read and getting the lock. Without this check, a second,
        // distinct descriptor could be created and replace the first.
        if ((getInitialAuthorizationMethod = OAuthServiceGrpc.getInitialAuthorizationMethod) == null) {
          // Builds the descriptor. Its full name is the service name, a slash, then
          // InitialAuthorization. Its marshallers use each message's default instance to parse
          // bytes into that type. Its schema supplier looks up the protobuf method by name only
          // when asked. The volatile field is written only after build() returns, so other threads
          // never see a half-built object.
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
    // Returns the local copy rather than reading the field again, so the caller gets exactly the
    // value that was checked or just built.
    return getInitialAuthorizationMethod;
  }

  /**
   * Cache for the RefreshAccessToken descriptor. It is null until first requested, then set once
   * and never reassigned by this class. It is volatile so the fully built descriptor is visible to
   * threads that read it without holding the lock.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getRefreshAccessTokenMethod;

  /**
   * Returns the RefreshAccessToken descriptor, building it on first use with the same
   * double-checked pattern. It takes a RefreshTokenRequest and returns the same OAuthAttrsResponse
   * type as InitialAuthorization and GetOAuthTokensFromAuthCode.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RefreshAccessToken",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getRefreshAccessTokenMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getRefreshAccessTokenMethod;
    // The assignment inside the condition copies the shared field into the local and tests it in
    // one step.
    if ((getRefreshAccessTokenMethod = OAuthServiceGrpc.getRefreshAccessTokenMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getRefreshAccessTokenMethod = OAuthServiceGrpc.getRefreshAccessTokenMethod) == null) {
          // The full name here is the service name plus /RefreshAccessToken, and the server
          // matches incoming calls on that string. If the name is changed on one side only, the
          // calls no longer find a handler.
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
    // Repeated calls from any thread receive one shared descriptor instance, which the channel and
    // server can use as a stable key.
    return getRefreshAccessTokenMethod;
  }

  /**
   * Cache for the GetRequiredAttributes descriptor. This is the only call whose response type is
   * RequiredAttributesResponse.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse> getGetRequiredAttributesMethod;

  /**
   * Builds the GetRequiredAttributes descriptor lazily. The first caller pays the build cost,
   * whether it comes from a stub call, from bindService or from getServiceDescriptor, and later
   * callers get the cached instance.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetRequiredAttributes",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse> getGetRequiredAttributesMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse> getGetRequiredAttributesMethod;
    // Unlocked check. A non-null value seen here was fully built before the volatile write
    // published it.
    if ((getGetRequiredAttributesMethod = OAuthServiceGrpc.getGetRequiredAttributesMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getGetRequiredAttributesMethod = OAuthServiceGrpc.getGetRequiredAttributesMethod) == null) {
          // The request marshaller parses GetRequiredAttributesRequest and the response marshaller
          // parses RequiredAttributesResponse. The generic types on newBuilder must match the
          // field's declared types, so swapping the two marshallers fails to compile rather than
          // at run time.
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
    // Returns the cached or newly built descriptor; there is no failure path other than an
    // exception from the builder itself.
    return getGetRequiredAttributesMethod;
  }

  /**
   * Cache for the ValidateOrRefreshAccessToken descriptor, which has its own request and response
   * message pair, used by no other call.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse> getValidateOrRefreshAccessTokenMethod;

  /**
   * Returns the ValidateOrRefreshAccessToken descriptor, built once under the class lock and
   * cached afterwards.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ValidateOrRefreshAccessToken",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse> getValidateOrRefreshAccessTokenMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse> getValidateOrRefreshAccessTokenMethod;
    // Same two-step check as the other getters: a lock-free read first, and the lock only while
    // the field is still null.
    if ((getValidateOrRefreshAccessTokenMethod = OAuthServiceGrpc.getValidateOrRefreshAccessTokenMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getValidateOrRefreshAccessTokenMethod = OAuthServiceGrpc.getValidateOrRefreshAccessTokenMethod) == null) {
          // setSampledToLocalTracing(true) only sets a tracing flag on the descriptor. It changes
          // nothing about the messages sent on the wire.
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
    // Every later call returns this same instance, so code may compare descriptors by identity.
    return getValidateOrRefreshAccessTokenMethod;
  }

  /**
   * Cache for GetOAuthTokensFromAuthCode. Its request and response types are the same pair
   * InitialAuthorization uses, so only the full method name tells the two calls apart.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getGetOAuthTokensFromAuthCodeMethod;

  /**
   * Returns the GetOAuthTokensFromAuthCode descriptor, building it on first use.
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
          // The types match InitialAuthorization, so passing the wrong getter to a channel would
          // still compile and would invoke the other server method. The name given to
          // generateFullMethodName and to the schema supplier is the only difference between the
          // two descriptors.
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
    // Returns the shared instance; the volatile field guarantees its marshallers and name are
    // fully set when seen by other threads.
    return getGetOAuthTokensFromAuthCodeMethod;
  }

  /**
   * Cache for GetOAuthUsername. It takes the same OAuthTokenRequest as two other calls but answers
   * with a StringResultResponse.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> getGetOAuthUsernameMethod;

  /**
   * Returns the GetOAuthUsername descriptor, built on first use.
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
          // The string passed to the schema supplier must equal the protobuf method name exactly.
          // findMethodByName returns null on any mismatch, which leaves reflection-based tools
          // without a schema for this call.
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
    // Returns the descriptor that the three stub types and bindService all share for this call.
    return getGetOAuthUsernameMethod;
  }

  /**
   * Cache for GetAuthorizationCodeRequestUrl, whose request and response message pair is used by
   * no other call.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse> getGetAuthorizationCodeRequestUrlMethod;

  /**
   * Returns the GetAuthorizationCodeRequestUrl descriptor, built under the class lock on first
   * use.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetAuthorizationCodeRequestUrl",
      requestType = com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlRequest.class,
      responseType = com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse> getGetAuthorizationCodeRequestUrlMethod() {
    io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse> getGetAuthorizationCodeRequestUrlMethod;
    if ((getGetAuthorizationCodeRequestUrlMethod = OAuthServiceGrpc.getGetAuthorizationCodeRequestUrlMethod) == null) {
      synchronized (OAuthServiceGrpc.class) {
        if ((getGetAuthorizationCodeRequestUrlMethod = OAuthServiceGrpc.getGetAuthorizationCodeRequestUrlMethod) == null) {
          // Same build steps as the other calls: only the message types and the method name
          // change.
          OAuthServiceGrpc.getGetAuthorizationCodeRequestUrlMethod = getGetAuthorizationCodeRequestUrlMethod =
              io.grpc.MethodDescriptor.<com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlRequest, com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetAuthorizationCodeRequestUrl"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse.getDefaultInstance()))
              .setSchemaDescriptor(new OAuthServiceMethodDescriptorSupplier("GetAuthorizationCodeRequestUrl"))
              .build();
        }
      }
    }
    // Returns the cached descriptor; no further locking happens once it is set.
    return getGetAuthorizationCodeRequestUrlMethod;
  }

  /**
   * Cache for CancelAuthentication. Its request and response are both the standard Empty message,
   * so the call carries no payload in either direction.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getCancelAuthenticationMethod;

  /**
   * Returns the CancelAuthentication descriptor, built on first use.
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
          // Both marshallers wrap Empty.getDefaultInstance(). An Empty message serializes to zero
          // bytes, so all the call conveys is that it was made and whether it succeeded.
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
    // Returns the single shared descriptor for this call.
    return getCancelAuthenticationMethod;
  }

  /**
   * Cache for RegisterPluginOAuth, which sends an OAuthConfig and receives a
   * BooleanResultResponse.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig,
      com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> getRegisterPluginOAuthMethod;

  /**
   * Returns the RegisterPluginOAuth descriptor, building it on first use.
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
          // Builds and publishes in one chained assignment, so the static field and the local both
          // receive the same instance.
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
    // Returns the cached or freshly built descriptor.
    return getRegisterPluginOAuthMethod;
  }

  /**
   * Cache for GetCapability, which answers with the same StringResultResponse type as
   * GetOAuthUsername.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> getGetCapabilityMethod;

  /**
   * Returns the GetCapability descriptor, built once under the class lock.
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
          // The full name is the service name plus /GetCapability, and the schema supplier is
          // keyed by the same short name.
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
    // Returns the single shared descriptor for GetCapability.
    return getGetCapabilityMethod;
  }

  /**
   * Cache for ValidateCustomOAuthConfig, the last of the eleven calls and the one given method id
   * 10 below.
   */
  private static volatile io.grpc.MethodDescriptor<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest,
      com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse> getValidateCustomOAuthConfigMethod;

  /**
   * Returns the ValidateCustomOAuthConfig descriptor, built on first use.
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
          // Same construction as the other ten. Adding a new call means repeating this
          // field-and-getter pair and also updating the stubs, bindService, the id constants, the
          // dispatch switch and getServiceDescriptor.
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
    // Each of the eleven getters ends this way, so callers on any thread share one descriptor per
    // call.
    return getValidateCustomOAuthConfigMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static OAuthServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the library create the stub while its constructor stays private
    // to this class.
    io.grpc.stub.AbstractStub.StubFactory<OAuthServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OAuthServiceStub>() {
        @Override
        public OAuthServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // The library calls this with the channel and options to use. It is the only route to a
          // new callback stub outside the stub's own build().
          return new OAuthServiceStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub supplies default CallOptions. Per-call settings such as deadlines are
    // added later through the stub's with... methods, which go back through build().
    return OAuthServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static OAuthServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, producing the blocking variant. Its calls hold the caller's
    // thread until the response or an error arrives.
    io.grpc.stub.AbstractStub.StubFactory<OAuthServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OAuthServiceBlockingStub>() {
        @Override
        public OAuthServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Creates the blocking stub with the options chosen by the library.
          return new OAuthServiceBlockingStub(channel, callOptions);
        }
      };
    // Returns a blocking stub with default CallOptions on the given channel.
    return OAuthServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static OAuthServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern for the future variant. Each of its calls returns at once with a
    // ListenableFuture.
    io.grpc.stub.AbstractStub.StubFactory<OAuthServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OAuthServiceFutureStub>() {
        @Override
        public OAuthServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Creates the future stub with the options chosen by the library.
          return new OAuthServiceFutureStub(channel, callOptions);
        }
      };
    // Returns a future stub with default CallOptions on the given channel.
    return OAuthServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server base class: subclass it and override the calls the server supports. Each default body
   * answers with an UNIMPLEMENTED status instead of throwing. A server that overrides only some
   * calls therefore still gives clients a clear error for the rest.
   */
  public static abstract class OAuthServiceImplBase implements io.grpc.BindableService {

    /**
     * An override should finish the call exactly once. It does so either with one onNext followed
     * by onCompleted, or with onError. The default body here ignores the request.
     */
    public void initialAuthorization(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      // asyncUnimplementedUnaryCall reports UNIMPLEMENTED to the client through the observer,
      // naming the call's full method name.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInitialAuthorizationMethod(), responseObserver);
    }

    /**
     * Default for RefreshAccessToken. The response type is the same OAuthAttrsResponse that
     * initialAuthorization produces.
     */
    public void refreshAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRefreshAccessTokenMethod(), responseObserver);
    }

    /**
     * Default for GetRequiredAttributes; an override sends one RequiredAttributesResponse.
     */
    public void getRequiredAttributes(com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRequiredAttributesMethod(), responseObserver);
    }

    /**
     * Default for ValidateOrRefreshAccessToken; an override sends one
     * ValidateOrRefreshTokenResponse.
     */
    public void validateOrRefreshAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getValidateOrRefreshAccessTokenMethod(), responseObserver);
    }

    /**
     * Default for GetOAuthTokensFromAuthCode. It has the same parameter types as
     * initialAuthorization but is registered under a different method id.
     */
    public void getOAuthTokensFromAuthCode(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOAuthTokensFromAuthCodeMethod(), responseObserver);
    }

    /**
     * Default for GetOAuthUsername; an override sends one StringResultResponse.
     */
    public void getOAuthUsername(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOAuthUsernameMethod(), responseObserver);
    }

    /**
     * Default for GetAuthorizationCodeRequestUrl.
     */
    public void getAuthorizationCodeRequestUrl(com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAuthorizationCodeRequestUrlMethod(), responseObserver);
    }

    /**
     * The request is always Empty. An override still has to send an Empty response and complete,
     * or the client's call stays open until a deadline or cancel.
     */
    public void cancelAuthentication(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCancelAuthenticationMethod(), responseObserver);
    }

    /**
     * Default for RegisterPluginOAuth; an override answers with one BooleanResultResponse.
     */
    public void registerPluginOAuth(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterPluginOAuthMethod(), responseObserver);
    }

    /**
     * Default for GetCapability; an override sends one StringResultResponse.
     */
    public void getCapability(com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCapabilityMethod(), responseObserver);
    }

    /**
     * Default for ValidateCustomOAuthConfig.
     */
    public void validateCustomOAuthConfig(com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getValidateCustomOAuthConfigMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change how descriptors map to handlers. It is called when the
     * service object is added to a server.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      // Registers all eleven calls under the service descriptor. Each entry pairs a descriptor
      // with a MethodHandlers that carries this object and a method id. asyncUnaryCall wraps that
      // handler so the library calls invoke once per incoming request. Each id must agree with the
      // getter beside it, or requests reach the wrong override and fail on a cast.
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
                com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlRequest,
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
   * Callback stub. Every method returns immediately, and the result is delivered later to the
   * StreamObserver passed in.
   */
  public static final class OAuthServiceStub extends io.grpc.stub.AbstractAsyncStub<OAuthServiceStub> {
    /**
     * Private: instances come only from newStub above, or from build() when options are changed.
     */
    private OAuthServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Stores the channel and options that every call made through this stub will use.
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub's with... methods to produce a copy on the same channel with new
     * CallOptions. Stubs are immutable, so the options of an existing instance never change.
     */
    @Override
    protected OAuthServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Returns a new instance instead of mutating this one, so a stub shared between threads
      // keeps its settings.
      return new OAuthServiceStub(channel, callOptions);
    }

    /**
     * Sends the request as one unary call. On success the observer gets one onNext followed by
     * onCompleted; otherwise it gets onError with the failing status.
     */
    public void initialAuthorization(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      // A fresh ClientCall is created from the channel for each invocation. It carries this stub's
      // CallOptions, such as its deadline and credentials.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInitialAuthorizationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async RefreshAccessToken; the result arrives on the observer as an OAuthAttrsResponse.
     */
    public void refreshAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRefreshAccessTokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async GetRequiredAttributes, following the same single-response observer contract.
     */
    public void getRequiredAttributes(com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRequiredAttributesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async ValidateOrRefreshAccessToken.
     */
    public void validateOrRefreshAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getValidateOrRefreshAccessTokenMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async GetOAuthTokensFromAuthCode. It uses its own descriptor even though the message types
     * match initialAuthorization.
     */
    public void getOAuthTokensFromAuthCode(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOAuthTokensFromAuthCodeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async GetOAuthUsername; the observer receives a StringResultResponse.
     */
    public void getOAuthUsername(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOAuthUsernameMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async GetAuthorizationCodeRequestUrl.
     */
    public void getAuthorizationCodeRequestUrl(com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAuthorizationCodeRequestUrlMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Empty in both directions. On success the observer still gets an Empty through onNext before
     * onCompleted.
     */
    public void cancelAuthentication(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCancelAuthenticationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async RegisterPluginOAuth; the observer receives a BooleanResultResponse.
     */
    public void registerPluginOAuth(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegisterPluginOAuthMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async GetCapability.
     */
    public void getCapability(com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCapabilityMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async ValidateCustomOAuthConfig.
     */
    public void validateCustomOAuthConfig(com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest request,
        io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getValidateCustomOAuthConfigMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each method waits on the caller's thread for the single response.
   */
  public static final class OAuthServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<OAuthServiceBlockingStub> {
    /**
     * Private: instances come from newBlockingStub or from build().
     */
    private OAuthServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Produces a copy with new CallOptions for the with... methods. The original stub is left
     * unchanged.
     */
    @Override
    protected OAuthServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OAuthServiceBlockingStub(channel, callOptions);
    }

    /**
     * Returns the decoded response. A non-OK status from the server, an expired deadline or a
     * channel failure is thrown as StatusRuntimeException instead.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse initialAuthorization(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request) {
      // blockingUnaryCall creates and starts the call itself from the channel, descriptor and
      // options, so no ClientCall is built here.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInitialAuthorizationMethod(), getCallOptions(), request);
    }

    /**
     * Blocking RefreshAccessToken; it returns the OAuthAttrsResponse or throws on a non-OK status.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse refreshAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRefreshAccessTokenMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetRequiredAttributes.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse getRequiredAttributes(com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetRequiredAttributesMethod(), getCallOptions(), request);
    }

    /**
     * Blocking ValidateOrRefreshAccessToken.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse validateOrRefreshAccessToken(com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getValidateOrRefreshAccessTokenMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetOAuthTokensFromAuthCode.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse getOAuthTokensFromAuthCode(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOAuthTokensFromAuthCodeMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetOAuthUsername, returning the StringResultResponse.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse getOAuthUsername(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOAuthUsernameMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetAuthorizationCodeRequestUrl.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse getAuthorizationCodeRequestUrl(com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAuthorizationCodeRequestUrlMethod(), getCallOptions(), request);
    }

    /**
     * Returns an Empty on success. The only information the caller gets is whether the method
     * returns or throws.
     */
    public com.google.protobuf.Empty cancelAuthentication(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCancelAuthenticationMethod(), getCallOptions(), request);
    }

    /**
     * Blocking RegisterPluginOAuth, returning the BooleanResultResponse.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse registerPluginOAuth(com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegisterPluginOAuthMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetCapability.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse getCapability(com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCapabilityMethod(), getCallOptions(), request);
    }

    /**
     * Blocking ValidateCustomOAuthConfig.
     */
    public com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse validateCustomOAuthConfig(com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getValidateCustomOAuthConfigMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each method starts the call and returns a ListenableFuture. The future completes
   * with the response, or fails with a StatusRuntimeException.
   */
  public static final class OAuthServiceFutureStub extends io.grpc.stub.AbstractFutureStub<OAuthServiceFutureStub> {
    /**
     * Private: instances come from newFutureStub or from build().
     */
    private OAuthServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Produces a copy with new CallOptions for the with... methods.
     */
    @Override
    protected OAuthServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OAuthServiceFutureStub(channel, callOptions);
    }

    /**
     * Starts InitialAuthorization without blocking. The caller attaches listeners or calls get()
     * on the returned future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> initialAuthorization(
        com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request) {
      // Cancelling the returned future also cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInitialAuthorizationMethod(), getCallOptions()), request);
    }

    /**
     * Future RefreshAccessToken.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> refreshAccessToken(
        com.vallalor.connect.oauthservice.OAuthServiceProto.RefreshTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRefreshAccessTokenMethod(), getCallOptions()), request);
    }

    /**
     * Future GetRequiredAttributes.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.RequiredAttributesResponse> getRequiredAttributes(
        com.vallalor.connect.oauthservice.OAuthServiceProto.GetRequiredAttributesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRequiredAttributesMethod(), getCallOptions()), request);
    }

    /**
     * Future ValidateOrRefreshAccessToken.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenResponse> validateOrRefreshAccessToken(
        com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateOrRefreshTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getValidateOrRefreshAccessTokenMethod(), getCallOptions()), request);
    }

    /**
     * Future GetOAuthTokensFromAuthCode.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthAttrsResponse> getOAuthTokensFromAuthCode(
        com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOAuthTokensFromAuthCodeMethod(), getCallOptions()), request);
    }

    /**
     * Future GetOAuthUsername.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> getOAuthUsername(
        com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOAuthUsernameMethod(), getCallOptions()), request);
    }

    /**
     * Future GetAuthorizationCodeRequestUrl.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse> getAuthorizationCodeRequestUrl(
        com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAuthorizationCodeRequestUrlMethod(), getCallOptions()), request);
    }

    /**
     * Future CancelAuthentication; the future resolves to an Empty when the server completes the
     * call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> cancelAuthentication(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCancelAuthenticationMethod(), getCallOptions()), request);
    }

    /**
     * Future RegisterPluginOAuth.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.BooleanResultResponse> registerPluginOAuth(
        com.vallalor.connect.oauthservice.OAuthServiceProto.OAuthConfig request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegisterPluginOAuthMethod(), getCallOptions()), request);
    }

    /**
     * Future GetCapability.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.StringResultResponse> getCapability(
        com.vallalor.connect.oauthservice.OAuthServiceProto.GetCapabilityRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCapabilityMethod(), getCallOptions()), request);
    }

    /**
     * Future ValidateCustomOAuthConfig.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse> validateCustomOAuthConfig(
        com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getValidateCustomOAuthConfigMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids, one per call, numbered 0 to 10. They are used only between bindService and
   * MethodHandlers.invoke in this class. Their values must stay unique but do not have to match
   * anything sent on the wire.
   */
  private static final int METHODID_INITIAL_AUTHORIZATION = 0;
  private static final int METHODID_REFRESH_ACCESS_TOKEN = 1;
  private static final int METHODID_GET_REQUIRED_ATTRIBUTES = 2;
  private static final int METHODID_VALIDATE_OR_REFRESH_ACCESS_TOKEN = 3;
  private static final int METHODID_GET_OAUTH_TOKENS_FROM_AUTH_CODE = 4;
  private static final int METHODID_GET_OAUTH_USERNAME = 5;
  private static final int METHODID_GET_AUTHORIZATION_CODE_REQUEST_URL = 6;
  private static final int METHODID_CANCEL_AUTHENTICATION = 7;
  private static final int METHODID_REGISTER_PLUGIN_OAUTH = 8;
  private static final int METHODID_GET_CAPABILITY = 9;
  /**
   * Highest id. A new call would take 11 and would need a matching case in the dispatch switch.
   */
  private static final int METHODID_VALIDATE_CUSTOM_OAUTH_CONFIG = 10;

  /**
   * Adapter that the server library calls: one instance per registered call, holding the service
   * object and the id that selects which override to run. It implements all four handler kinds,
   * but bindService registers it only through asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The server object whose overrides receive each request. It is the same object on which
     * bindService was called.
     */
    private final OAuthServiceImplBase serviceImpl;
    /**
     * Selects the switch case. It is fixed at construction, so one instance always routes to one
     * method.
     */
    private final int methodId;

    MethodHandlers(OAuthServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point. It casts the generic request and observer to the concrete types for the
     * id, then calls the matching override. The casts are unchecked, so they hold only while each
     * id is paired with its own descriptor in bindService.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, id 8 casts the request to OAuthConfig and the observer to a
      // BooleanResultResponse observer, then calls registerPluginOAuth.
      switch (methodId) {
        case METHODID_INITIAL_AUTHORIZATION:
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
          serviceImpl.getAuthorizationCodeRequestUrl((com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.AuthorizationCodeRequestUrlResponse>) responseObserver);
          break;
        // Id 7 passes Empty in and out to cancelAuthentication.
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
        case METHODID_VALIDATE_CUSTOM_OAUTH_CONFIG:
          serviceImpl.validateCustomOAuthConfig((com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigRequest) request,
              (io.grpc.stub.StreamObserver<com.vallalor.connect.oauthservice.OAuthServiceProto.ValidateCustomOAuthConfigResponse>) responseObserver);
          break;
        // An id outside 0 to 10 cannot come from bindService. Reaching this case means the
        // constants and this switch no longer agree.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point. None of the eleven calls is streaming, so every id falls through to
     * the default and throws.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Shared schema lookup used for reflection. It finds the protobuf file descriptor and, inside
   * it, the service named OAuthService.
   */
  private static abstract class OAuthServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    OAuthServiceBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // OAuthServiceProto.getDescriptor returns the file descriptor held by that class, which
      // contains this service's definition.
      return com.vallalor.connect.oauthservice.OAuthServiceProto.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Searches the file by the short service name. The result is null if the file defines no
      // service by that name.
      return getFileDescriptor().findServiceByName("OAuthService");
    }
  }

  /**
   * Attached to the whole ServiceDescriptor. It adds nothing to the base and gives the
   * service-level supplier its own concrete type.
   */
  private static final class OAuthServiceFileDescriptorSupplier
      extends OAuthServiceBaseDescriptorSupplier {
    OAuthServiceFileDescriptorSupplier() {}
  }

  /**
   * Attached to each MethodDescriptor. It adds a lookup of the method by name on top of the file
   * and service lookups.
   */
  private static final class OAuthServiceMethodDescriptorSupplier
      extends OAuthServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * The short protobuf method name, such as InitialAuthorization, not the full name joined with
     * a slash.
     */
    private final String methodName;

    OAuthServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looked up on every call rather than cached, so each request searches the file and then the
      // service's methods again.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the descriptor of the whole service. It is null until getServiceDescriptor first
   * runs and is set only once.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor listing all eleven calls. bindService calls it, so at the latest it is
   * built the first time a server binds the service.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local, so the null test and the returned value refer to
    // the same object.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Takes the same class lock as the per-call getters. The getters called inside re-enter it
      // without blocking.
      synchronized (OAuthServiceGrpc.class) {
        result = serviceDescriptor;
        // Checked again under the lock, so only one thread builds the descriptor and no second
        // instance replaces the first.
        if (result == null) {
          // Adds each call's cached descriptor, building any not yet created, and attaches the
          // file-level schema supplier. The order of addMethod calls does not affect routing,
          // which is by full method name.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new OAuthServiceFileDescriptorSupplier())
              .addMethod(getInitialAuthorizationMethod())
              .addMethod(getRefreshAccessTokenMethod())
              .addMethod(getGetRequiredAttributesMethod())
              .addMethod(getValidateOrRefreshAccessTokenMethod())
              .addMethod(getGetOAuthTokensFromAuthCodeMethod())
              .addMethod(getGetOAuthUsernameMethod())
              .addMethod(getGetAuthorizationCodeRequestUrlMethod())
              .addMethod(getCancelAuthenticationMethod())
              .addMethod(getRegisterPluginOAuthMethod())
              .addMethod(getGetCapabilityMethod())
              .addMethod(getValidateCustomOAuthConfigMethod())
              .build();
        }
      }
    }
    // Returns the local rather than rereading the field, so the value returned is the one checked
    // or built above.
    return result;
  }
}
