package com.veltevio.chat_lib.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wrapper for accessing views by ID in a type-safe manner.
 */
public final class NimEmojiItemBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Returns the field as currently assigned; nothing in this class sets it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
