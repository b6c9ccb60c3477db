package com.milanix.screen;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the classes that have none of their own, such as AppConfig.
 */
public class MyApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    /**
     * Null until onCreate has run, so anything calling this before the application starts gets
     * null.
     */
    public static Context getAppContext() {
        return sContext;
    }
}
