package com.midero.weiyin;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
