package com.veltevio.basic_lib.util;

import android.content.Context;

import hi.AppContext;

/** The widget library's access to the application context. */
public class Utils {

    public static Context getContext() {
        return AppContext.get();
    }
}
