package com.hfd.common;

import android.app.Application;

/**
 * Base application of the common library; keeps the running instance for getInstance().
 */
public class CApplication extends Application {
    private static CApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static CApplication getInstance() {
        return instance;
    }
}
