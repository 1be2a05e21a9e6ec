/*
 * Compile-time build flags and identifiers fixed for a non-debug release build.
 */
package app.core;

public final class AppConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.lihang";

  public static final String BUILD_TYPE = "release";
}
