package com.pelnodex;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final Boolean DEBUG_MODE = false;

  public static final String APPLICATION_ID = "com.pelnodex";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 42;

  public static final String VERSION_NAME = "1.0.42";
}
