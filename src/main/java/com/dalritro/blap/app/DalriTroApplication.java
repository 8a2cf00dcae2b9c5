/*
 * Keeps the one Application object for static access, starts XLog at full verbosity, and counts
 * started activities through lifecycle callbacks so that isRunInBackground can tell whether any
 * screen is visible. onCreate must run before getInstance or getImei are used, because both depend
 * on the instance it stores.
 */
package com.dalritro.blap.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

public class DalriTroApplication extends Application {
    /**
     * Set in onCreate, so it is still null for any code that runs before the application is
     * created.
     */
    private static DalriTroApplication instance;
    //登录状态, kept with the stored value by YouRenPreferences.saveIsLogin
    public static boolean mIsLogin = false;
    //已启动的activity数
    private int startedActivities = 0;

    public static DalriTroApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XLog.init(LogLevel.ALL);
        // Only start and stop change the count. Going from screen A to screen B keeps it above 0,
        // because B starts before A stops, so it reaches 0 only when the last visible activity
        // stops.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    //设备id
    public static String getImei() {
        return YouRenPreferences.getImei(instance);
    }

    /**
     * True when no activity of the app is started, that is none is in the foreground.
     */
    public boolean isRunInBackground() {
        return startedActivities == 0;
    }
}
