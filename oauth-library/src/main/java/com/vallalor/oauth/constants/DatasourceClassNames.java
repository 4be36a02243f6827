package com.vallalor.oauth.constants;

import java.util.Arrays;
import java.util.List;

/**
 * Rules on data source class names: cloud-file classes ("cloudfile:&lt;provider&gt;") and the
 * classes that sign in with a service account.
 */
public class DatasourceClassNames {
    private static final String CLOUDFILE_PREFIX = "cloudfile:";
    private static final List<String> CLOUDFILE_PROVIDERS = Arrays.asList(
            "box", "dropbox", "onedrivesharepoint", "googledrive", "azuredatalakestoragegen2");
    private static final List<String> SERVICE_ACCOUNT_CLASSES = Arrays.asList("bigquery", "googlebigquery");

    /**
     * For example, "cloudfile:box" is valid, while "box" and "cloudfile:s3" are not. Matching is
     * case-sensitive, and null gives false.
     */
    public static boolean isValidCloudFileClass(String dbClass) {
        return dbClass != null && dbClass.startsWith(CLOUDFILE_PREFIX)
                && CLOUDFILE_PROVIDERS.contains(dbClass.substring(CLOUDFILE_PREFIX.length()));
    }

    /**
     * The provider of a cloud-file class; any other class is returned as it is.
     */
    public static String getCloudfileProviderFromClassName(String dbClass) {
        // "cloudfile:dropbox" gives "dropbox". An unlisted "cloudfile:x" comes back whole, and
        // null stays null.
        return isValidCloudFileClass(dbClass) ? dbClass.substring(CLOUDFILE_PREFIX.length()) : dbClass;
    }

    public static boolean supportsServiceAccount(String dbClass) {
        // Exact, case-sensitive match; null gives false.
        return SERVICE_ACCOUNT_CLASSES.contains(dbClass);
    }
}
