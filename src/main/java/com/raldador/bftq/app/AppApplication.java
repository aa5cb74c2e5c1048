/*
 * Starts the MMKV key-value store when the process creates the application, before any activity or
 * other component can use it.
 */
package com.raldador.bftq.app;

import android.app.Application;

import com.tencent.mmkv.MMKV;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
    }
}
