/*
 * Wraps a layout whose FrameLayout root has no children to bind, so the binding carries only that
 * root.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wrapper for accessing views by ID in a type-safe manner.
 */
public final class HolderRedPackageGroupCollapseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public HolderRedPackageGroupCollapseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRedPackageGroupCollapseBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this test gives a null root an
    // exception named rootView. A root that is not a FrameLayout still throws ClassCastException
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderRedPackageGroupCollapseBinding((FrameLayout) rootView);
  }
}
