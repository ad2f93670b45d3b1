/*
 * Wraps a ConstraintLayout root in a ViewBinding whose only field is public and mutable and must
 * be set from outside.
 */
package com.veltevio.chat_lib.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HolderLocalKouLingRecordBinding implements ViewBinding {
  /**
   * getRoot returns whatever was last assigned here, and null before any assignment.
   */
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
