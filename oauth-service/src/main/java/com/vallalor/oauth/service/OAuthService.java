package com.vallalor.oauth.service;

import com.google.api.client.util.Strings;
import com.google.common.annotations.VisibleForTesting;
import com.vallalor.oauth.configs.PluginOAuthConfig;
import com.vallalor.oauth.constants.Capabilities;
import com.vallalor.oauth.constants.DatasourceClassNames;
import com.vallalor.oauth.core.SystemPropertyHelpers;
import com.vallalor.oauth.interfaces.IOAuthConfig;
import com.vallalor.oauth.interfaces.IOAuthRequestor;
import com.vallalor.oauth.requestors.GoogleRequestor;
import com.vallalor.oauth.utils.AuthorizationCodeRequestUrlWrapper;
import com.vallalor.oauth.utils.I18nString;
import com.vallalor.oauth.utils.OAuthAttrsHelper;
import com.vallalor.oauth.utils.ValidateCustomOAuthConfigResponseImpl;
import com.vallalor.oauth.utils.ValidateOrRefreshTokenResponseWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.xml.sax.SAXException;

@Service
public class OAuthService {
  private static final Logger LOGGER = LoggerFactory.getLogger(OAuthService.class);

  private @Autowired OAuthRequestorRegistry m_oauthRequestorRegistry;

  private static boolean s_forceGalop;
  private static String[] s_useGalopClasses;
  private static Pattern alphanumericRegex = Pattern.compile("^[a-zA-Z0-9_]{1,64}$");

  @VisibleForTesting
  protected static IOAuthRequestor s_requestor;

  /**
   * The Galop settings are static fields but are filled in by the constructor, so they keep
   * whatever the last constructed instance read from system properties. An unset or empty class
   * list leaves s_useGalopClasses null, and lookups then treat it as "no classes".
   */
  public OAuthService() {
    s_forceGalop = Boolean.parseBoolean(SystemPropertyHelpers.getSystemPropertyWithAlias("oauthserver.forceGalop", "oauthserver.forceGalop"));
    String galopDbClasses = SystemPropertyHelpers.getSystemPropertyWithAlias("oauthserver.useGalop", "oauthserver.useGalop");
    LOGGER.debug("Use Galop connectors: " + galopDbClasses);
    if (galopDbClasses != null && galopDbClasses.length() != 0) {
      // The split accepts commas followed by optional whitespace, e.g. "a, b,c" gives
      // {"a","b","c"}; spaces before a comma are kept as part of the name.
      s_useGalopClasses = galopDbClasses.split(",\\s*");
      // Sorted so that binarySearch can be used for lookups
      Arrays.sort(s_useGalopClasses);
    }
  }

  /***
   * Get the oauth tokens for this connection directly.
   * @param providedConnectionAttrs - the already provided connection attributes
   * @return - the connection attributes with the oauth tokens added
   * @throws TimeoutException – If the authorization request timed out
   * @throws GeneralSecurityException – If an error occurred when retrieving the oauth tokens
   * @throws IOException – If an error occurred when processing the request
   */
  public Map<String, String> initialAuthorization(Map<String, String> providedConnectionAttrs) throws TimeoutException, GeneralSecurityException, IOException {
    try {
      LOGGER.debug("provided attrs: " + OAuthAttrsHelper.getSecuritySerializedOAuthAttrs(providedConnectionAttrs));
      String dbClass = providedConnectionAttrs.get("class");

      List<String> requiredAttrsList = this.getRequiredAttributesForAuthorizationCode(providedConnectionAttrs);
      Map<String, String> requiredConnectionAttrs = OAuthAttrsHelper.filterConnectionAttributes(providedConnectionAttrs, requiredAttrsList);

      LOGGER.debug("filtered attrs: " + OAuthAttrsHelper.getSecuritySerializedOAuthAttrs(requiredConnectionAttrs));
      LOGGER.debug("Executing the authorization request for dbClass: " + dbClass);

      // The provider name taken from the class is looked up in the sorted list with a binary
      // search; the constructor's sort is required for this to be correct. When the force flag is
      // set, every class uses the Galop requestor.
      boolean useGalop = s_forceGalop || (s_useGalopClasses != null
        && Arrays.binarySearch(s_useGalopClasses, DatasourceClassNames.getCloudfileProviderFromClassName(dbClass)) >= 0);
      IOAuthRequestor requestor = m_oauthRequestorRegistry.getOAuthRequestor(providedConnectionAttrs, useGalop);
      // The requestor is stored in a static field so that cancelLoginRequest can reach it. It is
      // shared by all callers, so a cancel acts on the most recently started authorization.
      s_requestor = requestor;
      return requestor.getOAuthTokens(requiredConnectionAttrs);
    } catch(IOException e) {
      LOGGER.error("Exception thrown while attempting to get the oauth tokens: " + e);
      // A timeout wrapped as the cause of an IOException is matched by the cause's text and
      // rethrown as a TimeoutException, so callers can tell a closed or cancelled browser apart
      // from other I/O failures.
      if (e.getCause() != null && e.getCause().toString().contains("TimeoutException")){
        String msg = "Authorization request timed out. The user may have closed the browser or cancelled the request.";
        LOGGER.error(msg, e);
        throw new TimeoutException(msg);
      }
      LOGGER.error("Unexpected exception thrown: " + e);
      throw e;
    }
  }

  /**
   * Call the requestor's cancel method.
   */
  public void cancelLoginRequest()  {
      // This is null until initialAuthorization has resolved a requestor at least once; after that
      // it is never cleared, so a later cancel goes to the last requestor used.
      if (s_requestor == null) {
          LOGGER.error("No requestor to cancel.");
          throw new IllegalStateException("No login request to cancel.");
      }
      s_requestor.cancelLogin();
  }

  /***
   * Create the authorization code request url for this connection.
   * @param providedAttrs - the already provided connection attributes
   * @return - the authorization url
   * @throws NoSuchAlgorithmException When an authorization code could not be computed
   * @throws IOException If an error occurred when creating the auth requst url
   */
  public AuthorizationCodeRequestUrlWrapper generateAuthorizationCodeRequestUrl(Map<String, String> providedAttrs) throws NoSuchAlgorithmException, IOException {
    String dbClass = providedAttrs.get("class");
    LOGGER.debug("Generating the authorization request url for: " + dbClass);
    IOAuthRequestor requestor = m_oauthRequestorRegistry.getOAuthRequestor(providedAttrs);
    return requestor.createAuthorizationCodeRequestUrl(providedAttrs);
  }

  /***
   * Get the oauth tokens from the authorization code for this connection.
   * @param providedAttrs - the already provided connection attributes (plus the auth code)
   * @return - the connection attributes with the oauth tokens added
   * @throws IOException If an error occurred when processing the request
   */
  public Map<String, String> getOAuthTokensFromAuthCode(Map<String, String> providedAttrs) throws IOException {
    String dbClass = providedAttrs.get("class");
    String authCode = providedAttrs.get("code");
    String oauthEntity = providedAttrs.get("oauth-client");

    // The names of all missing parameters are collected into one message before throwing, so a
    // single error reports every absent attribute.
    if (dbClass == null || authCode == null || oauthEntity == null) {
      /*< Verify attributes exist */
      String errorMessage = "";
      if (dbClass == null) {
        errorMessage += String.format("Missing required parameter: %s, cannot continue to"
          + "execute request. ", "class");
      }

      if (authCode == null) {
        errorMessage += String.format("Missing required parameter: %s, cannot continue to"
          + "execute request. ", "code");
      }

      if (oauthEntity == null) {
        errorMessage += String.format("Missing required parameter: %s, cannot continue to"
          + "execute request. ", "oauth-client");
      }
      LOGGER.error("Error in getOAuthTokenFromAuthCode: " + errorMessage);
      throw new IllegalArgumentException(errorMessage);
    }
    LOGGER.debug("Getting the oauth tokens for class: " + dbClass + " from server.");
    IOAuthRequestor requestor = m_oauthRequestorRegistry.getOAuthRequestor(providedAttrs);
    return requestor.getOAuthTokensFromAuthCode(providedAttrs, authCode);
  }

  /***
   * Get the username attached to the oauth tokens.
   * @param providedAttrs - the already provided connection attributes
   * @return - the oauth username
   * @throws IOException If an error occurred when processing the request
   */
  public String getOAuthUsername(Map<String, String> providedAttrs) throws IOException {
    String oauthConfigId = OAuthConfigRegistry.getOAuthConfigId(providedAttrs);
    IOAuthConfig oauthConfig = OAuthConfigRegistry.getOAuthConfig(providedAttrs);
    LOGGER.debug("Getting oauth username for oauthConfig: " + oauthConfigId + " from server.");
    IOAuthRequestor requestor = m_oauthRequestorRegistry.getOAuthRequestor(providedAttrs);
    return requestor.getOAuthUsername(providedAttrs, oauthConfig);
  }

  /***
   * Get the list of required attributes for the authorization code for the connection
   * @param providedAttributes - the provided connection attributes
   * @return - the list of required attributes
   */
  public List<String> getRequiredAttributesForAuthorizationCode(Map<String, String> providedAttributes) {
    LOGGER.debug("Getting the auth code attrs for: " + OAuthConfigRegistry.getOAuthConfigId(providedAttributes));
    IOAuthConfig oauthConfig = OAuthConfigRegistry.getOAuthConfig(providedAttributes);
    if (oauthConfig != null) {
      return Arrays.asList(oauthConfig.getRequiredAuthAttrs());
    }
    // Returns null, not an empty list, when no config matches the attributes; callers pass this
    // result straight on to the attribute filter.
    return null;
  }

  /***
   * Refresh the oauth tokens for this connection directly
   * @param providedConnectionAttrs - the already provided connection attributes
   * @return - the connection attributes with the new oauth tokens added
   * @throws IOException If an error occurred when processing the request
   */
  public Map<String, String> refreshToken(Map<String, String> providedConnectionAttrs) throws IOException {
    LOGGER.debug("provided attrs: " + OAuthAttrsHelper.getSecuritySerializedOAuthAttrs(providedConnectionAttrs));
    List<String> requiredAttrsList = this.getRequiredOrExistingAttributesForRefreshToken(providedConnectionAttrs);
    Map<String, String> requiredConnectionAttrs = OAuthAttrsHelper.filterConnectionAttributes(providedConnectionAttrs, requiredAttrsList);
    String dbClass = providedConnectionAttrs.get("class");
    LOGGER.debug("filtered attrs: " + OAuthAttrsHelper.getSecuritySerializedOAuthAttrs(requiredConnectionAttrs));
    LOGGER.debug("Executing the refresh token request for dbClass: " + dbClass);
    // This uses the same Galop selection rule as initialAuthorization, so a refresh goes through
    // the same kind of requestor that issued the tokens.
    boolean useGalop = s_forceGalop || (s_useGalopClasses != null
      && Arrays.binarySearch(s_useGalopClasses, DatasourceClassNames.getCloudfileProviderFromClassName(dbClass)) >= 0);
    IOAuthRequestor requestor = m_oauthRequestorRegistry.getOAuthRequestor(providedConnectionAttrs, useGalop);
    return requestor.refreshToken(requiredConnectionAttrs);
  }

  /***
   * Validate whether access token is valid or not based on the provided connection attributes.
   * @param providedAttributes - Access token Issue time and expire time
   * @return - true if the access token is still valid, false otherwise
   */
  public boolean validateAccessToken(Map<String, String> providedAttributes)  {
    String tokenIssueTimeStr = providedAttributes.get("access-token-issue-time");
    String tokenExpiresInStr = providedAttributes.get("access-token-expires-in");
    if (OAuthAttrsHelper.hasAccessTokenIssueTime(tokenIssueTimeStr) && OAuthAttrsHelper.hasAccessTokenExpiresIn(tokenExpiresInStr)) {
      String tokenIssueTimeStrTrim = tokenIssueTimeStr.trim();
      Pattern pattern = Pattern.compile("\\d+");
      // Verify if the token_issue_time is valid unix time stamp
      if (pattern.matcher(tokenIssueTimeStrTrim).matches()) {
        // Check if token_issue_time is in milliseconds or seconds
        Instant tokenIssueTime;
        // Thirteen or more digits is read as epoch milliseconds, shorter as seconds. Seconds stay
        // under 13 digits until far in the future, and millisecond values have had 13 digits since
        // 2001, e.g. "1700000000" is seconds and "1700000000000" is milliseconds.
        if (tokenIssueTimeStrTrim.length() >= 13) {
          tokenIssueTime = Instant.ofEpochMilli(Long.parseLong(tokenIssueTimeStrTrim));
        } else {
          tokenIssueTime = Instant.ofEpochSecond(Long.parseLong(tokenIssueTimeStrTrim));
        }
        // The expires-in value is parsed without trimming or a digit check, so surrounding spaces
        // or a non-numeric value throw NumberFormatException here instead of returning false.
        int tokenExpiresIn = Integer.parseInt(tokenExpiresInStr);
        Duration threeMinutes = Duration.ofMinutes(3);
        // Account for clock drift by adding a small time duration.
        Instant now = Instant.now();
        // The elapsed seconds since issue plus a 180 second margin, so a token is treated as
        // expired three minutes early. Example: issued 3420 seconds ago with expires-in 3600 gives
        // 3420 + 180 = 3600, which counts as expired.
        long diff = now.getEpochSecond() - tokenIssueTime.getEpochSecond() + threeMinutes.getSeconds();
        // Check if the token has expired
        if (diff >= tokenExpiresIn) {
          DateTimeFormatter formatter =  DateTimeFormatter.ofPattern(OAuthAttrsHelper.DATE_FORMAT);
          ZonedDateTime nowTimeUTC = now.atZone(ZoneId.of("UTC"));
          ZonedDateTime tokenIssueTimeUTC = tokenIssueTime.atZone(ZoneId.of("UTC"));
          String nowTimeUTCStr = nowTimeUTC.format(formatter);
          String tokenIssueTimeUTCStr = tokenIssueTimeUTC.format(formatter);
          String expiredTokenLogMessage = String.format("The Access Token has Expired! - Now: %s, Issued: %s, Diff: %d, ExpiresIn: %d", nowTimeUTCStr, tokenIssueTimeUTCStr, diff, tokenExpiresIn);
          LOGGER.info(expiredTokenLogMessage);
          return false;
        } else {
          return true;
        }
      } else {
        LOGGER.info("Error parsing token issue time");
        return false;
      }
    } else {
      return false;
    }
  }

  /***
   * Check if the access token is valid, if not it will refresh the access token
   * @param providedAttributes - the already provided connection attributes
   * @return - whether the token had expired, and the refreshed attributes if it was refreshed
   * @throws IOException If the access token could not be refreshed
   */
  public ValidateOrRefreshTokenResponseWrapper validateOrRefreshAccessToken(Map<String, String> providedAttributes) throws IOException{
    Map<String,String> refreshAccessTokenMap = null;
    // Any attributes that fail validation, including missing or unparseable times, count as
    // expired and trigger a refresh.
    boolean accessTokenExpired = !validateAccessToken(providedAttributes);
    if (accessTokenExpired) {
      try {
        refreshAccessTokenMap = refreshToken(providedAttributes);
      } catch(IOException e) {
        String errorMessage = "Unable to Refresh the Access token. Check the error details" + e.getMessage();
        LOGGER.error(errorMessage);
        // The original exception is not attached as a cause; only its message is appended, with no
        // separator, to the new message.
        throw new IOException(errorMessage);
      }
    }
    return new ValidateOrRefreshTokenResponseWrapper(accessTokenExpired, refreshAccessTokenMap);
  }

  /***
   * Get the access token using service account
   * @param providedAttributes - the already provided connection attributes
   * @return - the connection attributes with the access token added
   * @throws IOException – If an error occurred when processing the request
   * @throws IllegalArgumentException – If the connector class does not support service accounts
   */
  public Map<String, String> getAccessTokenFromServiceAccount(Map<String, String> providedAttributes) throws IOException, IllegalArgumentException {
    // A missing class defaults to "" so that the support check and the error message never receive
    // null.
    String dbClass = providedAttributes.getOrDefault("class", "");
    if (!DatasourceClassNames.supportsServiceAccount(dbClass)) {
      String errorMessage = "Class: " + dbClass + " is not Google bigquery connector. Function 'getAccessTokenFromServiceAccount' should not be called.";
      LOGGER.error(errorMessage);
      throw new IllegalArgumentException(errorMessage);
    }
    return GoogleRequestor.getAccessTokenFromServiceAccount(providedAttributes);
  }

  /**
   * Registers the given plugin config to be used, for dynamic plugins.
   */
  public boolean registerPluginOAuth(String oauthConfigId, String oauthConfig) {
    return OAuthConfigRegistry.registerPluginOAuthConfig(oauthConfigId, oauthConfig);
  }

  private List<String> getRequiredOrExistingAttributesForRefreshToken(Map<String, String> providedAttributes) {
    IOAuthConfig oauthConfig = OAuthConfigRegistry.getOAuthConfig(providedAttributes);
    if (oauthConfig != null) {
      return oauthConfig.getRequiredOrExistingRefreshAttrs(providedAttributes);
    }
    // With no matching config, an empty list is returned, so the refresh request is built from
    // whatever the filter keeps for an empty list.
    return new ArrayList<String>();
  }

  public ValidateCustomOAuthConfigResponseImpl validateCustomOAuthConfig(String xml, String dbclass) {
    LOGGER.info("Starting Custom OAuth Config file validation.");

    // 1) Check if xml file can be parsed and can be correct PluginOAuthConfig object
    IOAuthConfig oauthConfig = OAuthConfigRegistry.parseOAuthConfig(xml);
    if (oauthConfig == null) {
      LOGGER.error("XML file was unable to be parsed.");
      throw new IllegalArgumentException(new I18nString("strings/oauthServiceImplResourceBundle", "ValidateCustomOAuthConfigUnableToParseMsg").getString());
    }

    // 2) Check if dbclass is not null/empty and matches the dbclass provided by the admin
    String parsedDbclass = ((PluginOAuthConfig) oauthConfig).getDbclass();
    if (Strings.isNullOrEmpty(parsedDbclass)) {
      LOGGER.error("Parsed DB class is null or empty.");
      throw new IllegalArgumentException(new I18nString("strings/oauthServiceImplResourceBundle", "ValidateCustomOAuthConfigNoDbClassMsg").getString());
    } else if (!dbclass.equals(parsedDbclass)) {
      LOGGER.error("DB Class does not match the parsed DB class");
      throw new IllegalArgumentException(new I18nString("strings/oauthServiceImplResourceBundle", "ValidateCustomOAuthConfigDbClassMismatchMsg").getString());
    }

    // 3) Check if oauth config id is not null/empty
    String oauthConfigId = ((PluginOAuthConfig) oauthConfig).getOAuthConfigId();
    if (Strings.isNullOrEmpty(oauthConfigId)) {
      LOGGER.error("Parsed OAuth Config ID is null or empty.");
      throw new IllegalArgumentException(new I18nString("strings/oauthServiceImplResourceBundle", "ValidateCustomOAuthConfigNoConfigIdMsg").getString());
    }

    // 4) Check if oauth config id is alphanumeric and is no longer than {64} characters
    if (! alphanumericRegex.matcher(oauthConfigId).find()) {
      LOGGER.error("OAuth Config ID ({}) contains non-alphaumeric characters and/or is more than {} characters in length.", oauthConfigId, 64);
      throw new IllegalArgumentException(new I18nString("strings/oauthServiceImplResourceBundle", "ValidateCustomOAuthConfigNonAlphanumericMsg").getMessage(64));
    }

    // 5) Check OAuth Config ID does not equal "default"
    if (oauthConfigId.equals("default")) {
      LOGGER.error("OAuth Config ID ({}) cannot be 'default'.", oauthConfigId);
      throw new IllegalArgumentException(new I18nString("strings/oauthServiceImplResourceBundle", "ValidateCustomOAuthConfigDefaultConfigIdMsg").getString());
    }

    // 6) Check OAuth Config ID starts with 'custom_'
    if (! oauthConfigId.startsWith("custom_")) {
      LOGGER.error("OAuth Config ID ({}) does not contain the 'custom_' prefix.", oauthConfigId);
      throw new IllegalArgumentException(new I18nString("strings/oauthServiceImplResourceBundle", "ValidateCustomOAuthConfigNoPrefixMsg").getString());
    }

    // 7) Check that the xsd validation runs without errors, if not throw an exception.
    try {
      // The XSD check runs after the field checks, so errors in the id or class are reported with
      // their own localized messages first. Any XSD failure is rethrown as
      // IllegalArgumentException carrying only its message.
      validateCustomOAuthConfigWithXSD(xml);
    } catch (Exception e) {
      LOGGER.error("The XML file did not pass the XML/XSD validation with error: {}", e.getMessage());
      throw new IllegalArgumentException(e.getMessage());
    }

    // 8) Check that Oauth Config does not support custom dommain:
    if (oauthConfig.getCapabilityValue(Capabilities.OAUTH_CAP_SUPPORTS_CUSTOM_DOMAIN)) {
      LOGGER.error("The XML file cannot support custom domain.");
      throw new IllegalArgumentException(new I18nString("strings/oauthServiceImplResourceBundle", "ValidateCustomOAuthConfigCustomDomainMsg").getString());
    }
    LOGGER.info("XML file is valid with the OAuth Config ID: {}", oauthConfigId);
    return new ValidateCustomOAuthConfigResponseImpl(oauthConfigId);
  }

  private void validateCustomOAuthConfigWithXSD(String xml) throws IOException, SAXException {
    // The schema is loaded from the classpath on every call. If the resource is missing, the
    // stream is null and newSchema fails, which is reported as a validation error.
    try (InputStream xsdStream = this.getClass().getClassLoader().getResourceAsStream("validation/OAuthConfig.xsd")) {
      SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
      Schema schema = schemaFactory.newSchema(new StreamSource(xsdStream));
      StringReader stringReader = new StringReader(xml);
      Validator validator = schema.newValidator();
      // Block external DTDs and schemas referenced from the provided XML
      validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
      validator.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
      validator.validate(new StreamSource(stringReader));
    } catch(Exception e) {
      LOGGER.error("Validation failed with error: " + e);
      throw e;
    }
  }
}
