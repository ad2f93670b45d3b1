/*
 * Exposes a FrameLayout through ViewBinding; getRoot returns the public, non-final root field,
 * which stays null until a caller assigns it.
 */
package com.veltevio.chat_lib.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSdkRedPackageSendBinding implements ViewBinding {
  @NonNull
  public FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
