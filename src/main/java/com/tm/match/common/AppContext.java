package com.tm.match.common;

import android.app.Application;
import android.content.Context;

public class AppContext extends Application {
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
    }
}
