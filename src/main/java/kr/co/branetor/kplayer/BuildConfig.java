package kr.co.branetor.kplayer;

/** The build's constants (what the Android build would generate): a release build. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "kr.co.branetor.kplayer";
  public static final String BUILD_TYPE = "release";
}
