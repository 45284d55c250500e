package com.syvito;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.syvito";
  public static final String BUILD_TYPE = "release";
  public static final int MANAGER_DEBUG = 0;
  public static final int gsh_x_app_package_plugin_loader_min_support_version = 30;
  public static final int gsh_x_app_package_plugin_loader_version = 8;
  public static final int gsh_x_app_package_plugin_main_version = 2;
  public static final int gsh_x_app_package_plugin_manager_min_support_version = 38;
  public static final int gsh_x_app_package_plugin_manager_version = 26;
  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "4.8.0";
}
