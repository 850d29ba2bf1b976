package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "2.56";

}
