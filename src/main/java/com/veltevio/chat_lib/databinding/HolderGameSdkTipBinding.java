/*
 * Binds a layout that is a single TextView: rootView and text reference the same view, and bind
 * builds the binding without searching any children.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderGameSdkTipBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public HolderGameSdkTipBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameSdkTipBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, the argument is checked explicitly, so a null root fails
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new HolderGameSdkTipBinding((TextView) rootView, text);
  }
}
