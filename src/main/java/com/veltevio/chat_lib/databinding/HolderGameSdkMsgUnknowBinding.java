/*
 * Returns the public, non-final rootView TextView as the binding root; the class has no bind
 * method, so the field holds whatever outside code assigns to it.
 */
package com.veltevio.chat_lib.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderGameSdkMsgUnknowBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
