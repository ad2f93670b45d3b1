/*
 * Forwards onActivityResult and onResume to an optional IActivityLifeCycleCallback after the base
 * handling; with no callback set, both behave exactly as in BaseActivity.
 */
package com.ll.llgame.view.activity;

import android.content.Intent;

import com.ll.llgame.module.pay.api.IActivityLifeCycleCallback;

public class BasePayActivity extends BaseActivity {
    public IActivityLifeCycleCallback lifeCycleCallback;

    /**
     * Only one callback is kept: a new one replaces the old, and null turns forwarding off.
     */
    public void setLifeCycleCallback(IActivityLifeCycleCallback lifeCycleCallback) {
        this.lifeCycleCallback = lifeCycleCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onActivityResume();
        }
    }
}
