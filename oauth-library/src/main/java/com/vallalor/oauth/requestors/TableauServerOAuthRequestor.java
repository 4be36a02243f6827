package com.vallalor.oauth.requestors;

import org.springframework.stereotype.Component;

/**
 * Implement OAuth Operations for the tableau-server class: the plain OAuth 2 flow of the base.
 */
@Component
public class TableauServerOAuthRequestor extends BaseOAuthRequestor {
}
