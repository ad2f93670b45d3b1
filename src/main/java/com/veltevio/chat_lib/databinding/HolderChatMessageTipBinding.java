/*
 * Wraps a layout whose root is itself a TextView; bind stores that one view as both rootView and
 * tipText, so the two fields are the same object.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderChatMessageTipBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tipText;

  public HolderChatMessageTipBinding(@NonNull TextView rootView, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageTipBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tip text is the root, and a root that is not a TextView throws ClassCastException.
    TextView tipText = (TextView) rootView;

    return new HolderChatMessageTipBinding((TextView) rootView, tipText);
  }
}
