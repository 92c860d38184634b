package com.jalsanex.camera.pro;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
