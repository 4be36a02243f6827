package com.vallalor.oauth.core;

/**
 * Reads JVM properties that may be set under either of two names.
 */
public class SystemPropertyHelpers {

    /**
     * The property {@code name}, else {@code alias}, else null.
     */
    public static String getSystemPropertyWithAlias(String name, String alias) {
        String value = System.getProperty(name);
        // Any set value of name, even an empty one, wins; alias is read only when name is unset.
        return value != null ? value : System.getProperty(alias);
    }
}
