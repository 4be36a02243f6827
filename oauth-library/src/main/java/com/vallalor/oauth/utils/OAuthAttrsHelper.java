package com.vallalor.oauth.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Common helpers for handling OAuth connection attributes */
public class OAuthAttrsHelper {
	/**
	 * Keys are matched exactly and case-sensitively; a differently cased key is not masked.
	 */
	public static final String[] SECRETATTRS = new String[]
					{"ACCESSTOKEN", "id-token", "CLIENTID",
					 "REFRESHTOKEN", "CLIENTSECRET", "service-account-json"};
	public static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Given a map of OAuth attrs, mask the secret attrs and return a copy
	 *
	 * @param inTokens OAuth attrs
	 * @return copy with secret values masked, or the input if it is null or empty
	 */
	public static Map<String,String> getSecuritySerializedOAuthAttrs(Map<String,String> inTokens) {
		// Null or empty input is returned as is, not copied, so the caller may get back its own
		// map.
		if(inTokens == null || inTokens.size() == 0) {
			return inTokens;
		}

		// The input is copied so masking never changes the caller's map.
		Map<String,String> tokens = new HashMap<String,String>(inTokens);

		for(String attr : SECRETATTRS) {
			if(tokens.containsKey(attr)) {
				// Only keys already present are masked; no secret keys are added.
				tokens.put(attr, "********");
			}
		}

		return tokens;
	}

	/**
	 * Given an arbitrary set of connection attributes and a set of required attributes return just the attributes
	 * that we actually require for OAuth connections. If the attributes are not there put them there as an empty string.
	 * @param providedConnectionAttrs All connection attrs
	 * @param requiredAttrsList Required connection attrs list
	 * @return filtered connection properties
	 */
	public static Map<String, String> filterConnectionAttributes(Map<String, String> providedConnectionAttrs, List<String> requiredAttrsList) {
		Map<String, String> filteredConnectionAttrs = new HashMap<>();

		for (String requiredAttr : requiredAttrsList) {
			// Every required key is present in the result, defaulting to "", so later reads of
			// these keys do not return null. A null providedConnectionAttrs or requiredAttrsList
			// throws.
			filteredConnectionAttrs.put(requiredAttr, providedConnectionAttrs.getOrDefault(requiredAttr, ""));
		}

		return filteredConnectionAttrs;
	}

	/**
	 * Check if we have an OAuth Access Token
	 * @param connAttrs connection attrs
	 * @return true if the access token is not empty
	 */
	public static boolean hasOAuthAccessToken(Map<String,String> connAttrs) {
		// Throws NullPointerException if the key is absent; maps built by
		// filterConnectionAttributes always contain it.
		return !connAttrs.get("ACCESSTOKEN").isEmpty();
	}

	/**
	 * Check if we have an OAuth Refresh Token
	 * @param connAttrs connection attrs
	 * @return true if the refresh token is not empty
	 */
	public static boolean hasOAuthRefreshToken(Map<String,String> connAttrs) {
		return !connAttrs.get("REFRESHTOKEN").isEmpty();
	}

	/**
	 * Check if the timestamp has been set for when an OAuth Access Token was issued
	 * @param tokenIssueTimeStr token issue time
	 * @return true if the issue time is not empty
	 */
	public static boolean hasAccessTokenIssueTime(String tokenIssueTimeStr) {
		// A null argument throws NullPointerException instead of returning false.
		return !tokenIssueTimeStr.isEmpty();
	}

	/**
	 * Check if the expires-in value has been set for an OAuth Access Token
	 * @param tokenExpiresInStr token expires-in value
	 * @return true if the expires-in value is not empty
	 */
	public static boolean hasAccessTokenExpiresIn(String tokenExpiresInStr) {
		return !tokenExpiresInStr.isEmpty();
	}
}
