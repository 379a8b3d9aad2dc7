package com.velvovan.mvpcounter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velvovan.mvpcounter";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final boolean LOG_DEBUG = false;
  // Field from default config.
  public static final boolean USE_CANARY = false;
  public static final int VERSION_CODE = 120;
  public static final String VERSION_NAME = "1.2.0";
}
