package com.vallalor.oauth.utils;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads localized strings from cached resource bundles, falling back to the en_US bundle
 * when a string is missing for the requested locale.
 */
public class I18nStringUtils {

    private static final Logger logger = LoggerFactory.getLogger(I18nStringUtils.class);

    public static final ConcurrentHashMap<BundleKey, ResourceBundle> BUNDLE_MAP = new ConcurrentHashMap<>();
    /**
     * Read once at class load, so later changes to the JVM default locale do not affect the
     * no-locale overloads.
     */
    public static final Locale DEFAULT_LOCALE = Locale.getDefault();

    @Nonnull
    public static String getString(@Nonnull String bundleName,
                                   @Nonnull String stringId) {
        return getString(bundleName, stringId, DEFAULT_LOCALE);
    }

    @Nonnull
    public static String getString(@Nonnull String bundleName,
                                   @Nonnull String stringId,
                                   @Nonnull Locale locale) {
        try {
            BundleKey bundleKey = new BundleKey(bundleName, locale);
            // Bundles are cached per name and locale for the life of the process. A bundle that
            // cannot be found throws out of computeIfAbsent, so nothing is cached and the lookup
            // is retried on the next call.
            ResourceBundle bundle = BUNDLE_MAP.computeIfAbsent(bundleKey, BundleKey::createBundle);
            return bundle.getString(stringId);
        } catch (MissingResourceException mre) {
            // Only non-US locales try the en_US bundle; a US lookup that fails goes straight to
            // the placeholder.
            if (!locale.equals(Locale.US)) {
                return attemptFallbackGetEnglishString(bundleName, stringId, locale);
            }

            // Never throws for missing strings; callers get a placeholder instead.
            return handleStringDoesNotExist(bundleName, stringId, locale);
        }
    }

    /**
     * Version that allows specifying template params to go into format calls.
     * I18nString params are localized with the given locale, and array params are
     * joined into a comma separated string.
     *
     * @param bundleName resource bundle name
     * @param stringId   String ID
     * @param locale     Locale for string formatting
     * @param params     parameters that go into the MessageFormat call
     * @return Message with params populated and formatted nicely
     */
    @Nonnull
    public static String getMessage(@Nonnull String bundleName,
                                    @Nonnull String stringId,
                                    @Nonnull Locale locale,
                                    Object... params) {
        String message = getString(bundleName, stringId, locale);

        // Params are converted first so that MessageFormat receives plain strings for localized
        // and array arguments.
        Object[] transformedParams = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            transformedParams[i] = transformParam(params[i], locale);
        }
        // Single quotes in the bundle text are escape characters for MessageFormat and must be
        // doubled to appear literally.
        MessageFormat messageFormat = new MessageFormat(message, locale);
        return messageFormat.format(transformedParams);
    }

    /**
     * Version that allows specifying template params to go into format calls.
     *
     * @param bundleName resource bundle name
     * @param stringId   String ID
     * @param params     parameters that go into the MessageFormat call
     * @return Message with params populated and formatted nicely
     */
    @Nonnull
    public static String getMessage(@Nonnull String bundleName,
                                    @Nonnull String stringId,
                                    Object... params) {
        return getMessage(bundleName, stringId, DEFAULT_LOCALE, params);
    }

    /**
     * Looks the string up in the en_US bundle and logs an error, since the string was not
     * found for the requested locale.
     *
     * @param bundleName     Bundle name
     * @param stringId       Resource collection string ID
     * @param originalLocale Customer's locale that they would like strings to be presented in.
     * @return english string corresponding to the given stringId
     */
    public static String attemptFallbackGetEnglishString(@Nonnull String bundleName,
                                                         @Nonnull String stringId,
                                                         @Nonnull Locale originalLocale) {
        try {
            BundleKey bundleKey = new BundleKey(bundleName, Locale.US);
            ResourceBundle bundle = BUNDLE_MAP.computeIfAbsent(bundleKey, BundleKey::createBundle);
            // Logged before the lookup, so this error also appears when the string is missing from
            // en_US too, followed by the second error.
            logger.error("Unable to load string {} from bundle {} using locale {} but found the string in the en_US bundle. This string has likely not been translated yet.",
                stringId, bundleName, originalLocale.toLanguageTag());

            return bundle.getString(stringId);
        } catch (MissingResourceException mre) {
            return handleStringDoesNotExist(bundleName, stringId, originalLocale);
        }
    }

    public static String handleStringDoesNotExist(@Nonnull String bundleName,
                                                  @Nonnull String stringId,
                                                  @Nonnull Locale locale) {
        logger.error(
            "Unable to load string {} from bundle {} using locale {}. Either the string or the bundle does not exist.",
            stringId, bundleName, locale.toLanguageTag());
        // Placeholder such as "errors-loginFailed" for bundle "errors" and id "loginFailed", so
        // the missing key is visible in output.
        return bundleName + "-" + stringId;
    }


    // transform parameters into strings, run this transformations in the custom getMessage variant up above.
    private static Object transformParam(Object param, Locale locale) {
        // Localized with the same locale as the surrounding message.
        if (param instanceof I18nString) {
            I18nString i18nStringParam = (I18nString) param;
            return i18nStringParam.getString(locale);
        }
        // Elements are transformed recursively, so nested arrays and I18nString elements are
        // flattened too; e.g. {"a", {"b", "c"}} becomes "a, b, c". Primitive arrays are not
        // Object[] and pass through unchanged.
        if (param instanceof Object[]) {
            Object[] arrayParam = (Object[]) param;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < arrayParam.length; i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(transformParam(arrayParam[i], locale));
            }
            return builder.toString();
        }
        return param;
    }

    private static class BundleKey {
        public final String bundleName;
        public final Locale locale;

        public BundleKey(String bundleName, Locale locale) {
            this.bundleName = bundleName;
            this.locale = locale;
        }

        /**
         * Used as the computeIfAbsent mapping function, so it must depend only on the key's
         * fields.
         */
        public ResourceBundle createBundle() {
            return ResourceBundle.getBundle(this.bundleName, this.locale);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BundleKey)) {
                return false;
            }
            BundleKey that = (BundleKey) obj;
            // Equality and hashing cover both fields so that each locale of a bundle gets its own
            // cache entry.
            return Objects.equals(this.bundleName, that.bundleName) &&
                Objects.equals(this.locale, that.locale);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.bundleName, this.locale);
        }

    }
}
