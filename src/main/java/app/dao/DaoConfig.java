/*
 * Fixed build settings for the data layer: logging off, cache and sync enabled, a PAGE_SIZE of 5,
 * and empty flavor and version values.
 */
package app.dao;

public final class DaoConfig {
  public static final boolean DEBUG = false;

  public static final String DAO_PACKAGE = "com.example.basic.dao";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final String VERSION_NAME = "";

  public static final int VERSION_CODE = 0;

  public static final boolean ENABLE_LOG = false;

  public static final boolean ENABLE_CACHE = true;

  public static final boolean ENABLE_SYNC = true;

  public static final int PAGE_SIZE = 5;
}
