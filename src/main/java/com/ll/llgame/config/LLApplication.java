/*
 * Runs app-wide setup when the process starts and a one-time step when the first activity is
 * created. onCreate calls AppInitializer.init and then registers ActivityLifecycleHandler. Its
 * onActivityCreated sends every new activity through handleFirstActivity into initOnFirstActivity,
 * and its onActivityResumed reports each resumed activity to ActivityTracker.
 */
package com.ll.llgame.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.ll.llgame.view.activity.ConnectActivity;
import com.ll.llgame.view.activity.SplashActivity;

import fb.ActivityTracker;
import app.AppInitializer;

import hi.ProcessUtil;

public class LLApplication extends MultiDexApplication {


    /**
     * Set by the first activity created in the main process; once true, later activities skip the
     * first-activity step.
     */
    public boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppInitializer.onTerminate(this);
    }

    public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            handleFirstActivity(LLApplication.this, activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ActivityTracker.onResume(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }
    }

    public final void initOnFirstActivity(Activity activity) {
        // A null activity returns before the flag is touched, which leaves the step for the next
        // activity created.
        if (activity == null) {
            return;
        }

        // only the main process runs the first-activity initialization, and only once
        if (!initialized && ProcessUtil.getProcessName().equals(getPackageName())) {
            initialized = true;
            // The flag is already set by this point, so if the first activity is a SplashActivity
            // or ConnectActivity, AppInitializer.onFirstActivity is not called for this process at
            // all.
            if (!(activity instanceof SplashActivity) && !(activity instanceof ConnectActivity)) {
                AppInitializer.onFirstActivity();
            }
        }
    }

    public static void handleFirstActivity(LLApplication application, Activity activity) {
        application.initOnFirstActivity(activity);
    }
}
