/*
 * Wraps a ConstraintLayout with no child lookups; the root field is not final, so getRoot returns
 * whatever layout was last assigned to it.
 */
package com.ll.llgame.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HolderNewUserBannerBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  public HolderNewUserBannerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
