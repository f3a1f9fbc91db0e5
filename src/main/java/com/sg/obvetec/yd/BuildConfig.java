package com.sg.obvetec.yd;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
