/*
 * Application subclass that initializes the Baidu map SDK through SDKInitializer once at app
 * startup, after the base onCreate.
 */
package com.ixmebex.a_levelwallet.activity.bankCardFrame;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

public class DemoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化SDK
        SDKInitializer.initialize(this);
    }
}
