/*
 * Exposes a TextView as the binding root through a public, non-final rootView field, and getRoot
 * returns whatever that field holds.
 */
package com.veltevio.chat_lib.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NimMessageItemUnknownBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
