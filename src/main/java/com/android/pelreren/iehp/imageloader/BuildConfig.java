package com.android.pelreren.iehp.imageloader;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.android.pelreren.iehp.imageloader";
  public static final String BUILD_TYPE = "debug";
}
