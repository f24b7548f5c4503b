package com.lanbefen;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lokalapp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0";
  public static final String BASE_URL = "https://203.0.113.5/app_api/api/";
  public static final String BASE_URL_PAYMENT = "https://payments.example/api/v1/";
}
