package com.evbeno.pagem;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.evbeno.pagem";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 94;
  public static final String VERSION_NAME = "2.46 b2";
  public static final String api_url = System.getProperty("pagem.api_url", "https://www.alertservice.example/api/m2");
  public static final Boolean developerOptions = false;
  public static final String developer1Email = "";
  public static final String developer2Email = "";
  public static final String developer3Email = "";
  public static final String developerPassword = "";
  public static final String webUrl = "https://www.alertservice.example";
}
