package com.vallalor.oauth.utils;

import java.util.Locale;

/**
 * A localizable string, named by its resource bundle and string id, that is looked up through
 * {@link I18nStringUtils} when it is read.
 */
public class I18nString {
    /**
     * Only the bundle and id are kept; the text is looked up on every call, so nothing is resolved
     * or cached when the object is built.
     */
    private final String m_bundleName;
    private final String m_stringId;

    public I18nString(String bundleName, String stringId) {
        m_bundleName = bundleName;
        m_stringId = stringId;
    }

    /* The string in the default locale. */
    public String getString() {
        return I18nStringUtils.getString(m_bundleName, m_stringId);
    }

    /* The string in the given locale. */
    public String getString(Locale locale) {
        return I18nStringUtils.getString(m_bundleName, m_stringId, locale);
    }

    /* The string in the default locale, formatted with the given params. */
    public String getMessage(Object... params) {
        return I18nStringUtils.getMessage(m_bundleName, m_stringId, params);
    }
}
