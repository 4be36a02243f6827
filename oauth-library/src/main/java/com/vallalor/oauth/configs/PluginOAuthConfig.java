package com.vallalor.oauth.configs;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * OAuth config of a plugin connector, read from the connector's XML:
 * <pre>
 * &lt;oauthConfig&gt;
 *   &lt;dbclass&gt;...&lt;/dbclass&gt;
 *   &lt;oauthConfigId&gt;custom_...&lt;/oauthConfigId&gt;
 *   &lt;clientId&gt;...&lt;/clientId&gt;                (optional)
 *   &lt;clientSecret&gt;...&lt;/clientSecret&gt;        (optional)
 *   &lt;redirectUri&gt;http://localhost/...&lt;/redirectUri&gt;   (one or more)
 *   &lt;authUri&gt;...&lt;/authUri&gt;
 *   &lt;tokenUri&gt;...&lt;/tokenUri&gt;
 *   &lt;userInfoUri&gt;...&lt;/userInfoUri&gt;          (optional)
 *   &lt;usernameField&gt;...&lt;/usernameField&gt;      (optional)
 *   &lt;scope&gt;...&lt;/scope&gt;                      (any number)
 *   &lt;capability name="OAUTH_CAP_REQUIRE_PKCE" value="true"/&gt;   (any number)
 *   &lt;requiredAuthAttr&gt;server&lt;/requiredAuthAttr&gt;         (any number)
 * &lt;/oauthConfig&gt;
 * </pre>
 * The extra required auth attributes are passed on to a refresh too, where the connection has
 * them.
 */
@XmlRootElement(name = "oauthConfig")
@XmlAccessorType(XmlAccessType.NONE)
public class PluginOAuthConfig extends BaseOAuthConfig {

    /**
     * XmlAccessType.NONE binds only annotated fields, so the inherited m_ fields are filled in
     * afterUnmarshal, not from the XML.
     */
    @XmlElement(name = "dbclass")
    private String m_dbclass;
    @XmlElement(name = "oauthConfigId")
    private String m_oauthConfigId;
    @XmlElement(name = "clientId")
    private String m_xmlClientId;
    @XmlElement(name = "clientSecret")
    private String m_xmlClientSecret;
    /**
     * The lists start empty, so an absent element leaves an empty list rather than null.
     */
    @XmlElement(name = "redirectUri")
    private List<String> m_xmlRedirectUris = new ArrayList<>();
    @XmlElement(name = "authUri")
    private String m_xmlAuthUri;
    @XmlElement(name = "tokenUri")
    private String m_xmlTokenUri;
    @XmlElement(name = "userInfoUri")
    private String m_xmlUserInfoUri;
    @XmlElement(name = "usernameField")
    private String m_xmlUsernameField;
    @XmlElement(name = "scope")
    private List<String> m_xmlScopes = new ArrayList<>();
    @XmlElement(name = "capability")
    private List<Capability> m_xmlCapabilities = new ArrayList<>();
    @XmlElement(name = "requiredAuthAttr")
    private List<String> m_xmlRequiredAuthAttrs = new ArrayList<>();

    public String getDbclass() {
        return m_dbclass;
    }

    public String getOAuthConfigId() {
        return m_oauthConfigId;
    }

    /**
     * True when every redirect URL is an http URL on localhost or 127.0.0.1, where the desktop
     * receiver listens.
     */
    public boolean isRedirectUrlsValidForDesktop() {
        for (String redirectUri : m_xmlRedirectUris) {
            try {
                URL url = new URL(redirectUri);
                if (!"http".equals(url.getProtocol())
                        || !("localhost".equals(url.getHost()) || "127.0.0.1".equals(url.getHost()))) {
                    return false;
                }
            } catch (MalformedURLException e) {
                // A single redirect URI that is not a URL makes the whole list invalid.
                return false;
            }
        }
        return true;
    }

    /** Called by JAXB after unmarshalling: copies the XML values into the shared fields. */
    void afterUnmarshal(Unmarshaller unmarshaller, Object parent) {
        m_clientId = m_xmlClientId;
        m_clientSecret = m_xmlClientSecret;
        // Null rather than an empty array, which callers read as "no redirect URI registered".
        m_redirectUris = m_xmlRedirectUris.isEmpty() ? null : m_xmlRedirectUris.toArray(new String[0]);
        m_authUri = m_xmlAuthUri;
        m_tokenUri = m_xmlTokenUri;
        m_userInfoUri = m_xmlUserInfoUri;
        m_usernameField = m_xmlUsernameField;
        // With no scope elements this is an empty array, not null.
        m_scopes = m_xmlScopes.toArray(new String[0]);
        // A capability whose value is false is skipped, and a name given twice is kept once.
        // Capabilities are only ever added, so this relies on the set starting empty.
        for (Capability capability : m_xmlCapabilities) {
            if (capability.m_value) {
                m_capabilities.add(capability.m_name);
            }
        }
        m_extraAuthAttrs = m_xmlRequiredAuthAttrs.toArray(new String[0]);
        // The same array serves both, so a required auth attribute is passed to a refresh only
        // where the connection has it.
        m_optionalRefreshAttrs = m_extraAuthAttrs;
    }

    /** A capability set in the XML: {@code <capability name="..." value="true"/>}. */
    @XmlAccessorType(XmlAccessType.NONE)
    static class Capability {
        @XmlAttribute(name = "name", required = true)
        private String m_name;
        @XmlAttribute(name = "value", required = true)
        private boolean m_value;
    }
}
