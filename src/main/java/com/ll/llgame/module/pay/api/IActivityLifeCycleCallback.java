package com.ll.llgame.module.pay.api;

import android.content.Intent;

/** What a pay flow needs to hear of the screen it runs in: results of the pages it opened, resumes. */
public interface IActivityLifeCycleCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityResume();
}
