package com.daltedex.andoridclient;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daltedex.andoridclient";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "issueArm32";
  public static final int VERSION_CODE = 275;
  public static final String VERSION_NAME = "1.1.4";
  public static final String CHANNEL = "";
  // Custom Fields
  public static final String ABI = "arm32";
  public static final boolean APP_VALID = false;
  public static final String BUILD_TIME = "20220520.221213";
  public static final String FLAVOR_api = "arm32";
  public static final String FLAVOR_env = "issue";
  public static final boolean BETA = false;
  public static final boolean TEST = false;
}
