package es.fentalio.alterego;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "es.fentalio.alterego_prod";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "alterego_prod";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.9";
}
