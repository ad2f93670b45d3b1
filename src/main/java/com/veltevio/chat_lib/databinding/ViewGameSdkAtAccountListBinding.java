/*
 * Exposes a LinearLayout root through the ViewBinding contract; getRoot returns whatever view is
 * currently assigned to rootView.
 */
package com.veltevio.chat_lib.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGameSdkAtAccountListBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
