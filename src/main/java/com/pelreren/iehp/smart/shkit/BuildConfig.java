package com.pelreren.iehp.smart.shkit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pelreren.iehp.smart.shkit";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_SDK = true;
  public static final int VERSION_CODE = 43;
  public static final String VERSION_NAME = "4.8.3";
}
