/*
 * Exposes a LinearLayout through ViewBinding; getRoot returns the public, non-final root field,
 * which stays null until a caller assigns it.
 */
package com.veltevio.chat_lib.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSdkCommonCenterPopUpBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
