package com.vallalor.oauth.configs;

/**
 * OAuth config for the Tableau Cloud authorization server: the same endpoints as Tableau Server,
 * on the site's host given by the "server" attribute.
 */
public class TableauOnlineAuthorizationServerOAuthConfig extends TableauServerOAuthConfig {
}
