package com.vallalor.oauth.interfaces;

import java.util.Map;

/**
 * Site-level OAuth configs that a hosting server may hand in: config id to config XML.
 */
public interface IDynamicOAuthConfigProvider {

    Map<String, String> getSiteOAuthConfigs();
}
