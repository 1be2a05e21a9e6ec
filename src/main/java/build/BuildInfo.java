/*
 * Fixed release-build constants: debugging off, application ID and build type.
 */
package build;

public final class BuildInfo {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dravator.intelligentspeech";
  public static final String BUILD_TYPE = "release";
}
