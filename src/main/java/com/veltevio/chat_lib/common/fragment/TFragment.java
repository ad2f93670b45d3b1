/*
 * A fragment base class that logs activity creation and destruction and keeps a destroyed flag
 * that subclasses can check in posted callbacks. The static handler is shared by every subclass
 * and is bound to the Looper of the thread that initializes the class.
 */
package com.veltevio.chat_lib.common.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import log.Logger;

public abstract class TFragment extends Fragment {

    public boolean destroyed;

    public static final Handler handler = new Handler();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.i("fragment: " + getClass().getSimpleName() + " onActivityCreated()");

        // Reset here as well, so a fragment instance that is created again starts out not
        // destroyed.
        destroyed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i("fragment: " + getClass().getSimpleName() + " onDestroy()");

        destroyed = true;
    }
}
