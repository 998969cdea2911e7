package com.ixvarix.singai;

public final class BuildConfig {
   public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
   public static final String APPLICATION_ID = "com.ixvarix.singai";
   public static final String APPLOVIN_SDK_KEY = "YOUR_APPLOVIN_SDK_KEY";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
   public static final String KEY_GOOGLE = "YOUR_GOOGLE_KEY";
   public static final int VERSION_CODE = 46;
   public static final String VERSION_NAME = "1.1.4";
}
