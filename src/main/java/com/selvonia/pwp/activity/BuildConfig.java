package com.selvonia.pwp.activity;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
