package com.valrevo.featudtool;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
