/*
 * Wraps a LinearLayout that callers store in the public, non-final rootView field, and getRoot
 * returns whatever that field currently holds.
 */
package com.veltevio.chat_lib.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSdkUserRedPackageListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
