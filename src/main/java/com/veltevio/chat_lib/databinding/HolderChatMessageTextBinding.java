/*
 * Wraps a layout whose root is the TextView itself; bind casts the view and stores it as both
 * rootView and bodyText, the same object under two names.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderChatMessageTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView bodyText;

  public HolderChatMessageTextBinding(@NonNull TextView rootView, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageTextBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, and a root that is not a TextView throws ClassCastException.
    TextView bodyText = (TextView) rootView;

    return new HolderChatMessageTextBinding((TextView) rootView, bodyText);
  }
}
