/*
 * Wraps a layout whose root is itself the TextView; bind casts the given view and stores it twice,
 * as rootView and indexLabel, so both fields refer to one object.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderAitIndexBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView indexLabel;

  public HolderAitIndexBinding(@NonNull TextView rootView, @NonNull TextView indexLabel) {
    this.rootView = rootView;
    this.indexLabel = indexLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAitIndexBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, and a root that is not a TextView throws ClassCastException.
    TextView indexLabel = (TextView) rootView;

    return new HolderAitIndexBinding((TextView) rootView, indexLabel);
  }
}
