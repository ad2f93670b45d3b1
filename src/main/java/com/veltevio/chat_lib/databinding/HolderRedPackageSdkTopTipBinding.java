/*
 * Gives a tip bar, a FrameLayout root, typed access to its one tip text. bind returns that pair or
 * throws when the text is absent.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

/**
 * Wrapper for accessing views by ID in a type-safe manner.
 */
public final class HolderRedPackageSdkTopTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvRedPackageGetTip;

  public HolderRedPackageSdkTopTipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvRedPackageGetTip) {
    this.rootView = rootView;
    this.tvRedPackageGetTip = tvRedPackageGetTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRedPackageSdkTopTipBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    // With one required child, the throw below is reached only when tv_red_package_get_tip cannot
    // be found under rootView.
    missingId: {
      id = R.id.tv_red_package_get_tip;
      TextView tvRedPackageGetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackageGetTip == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the tip text has
      // been found.
      return new HolderRedPackageSdkTopTipBinding((FrameLayout) rootView, tvRedPackageGetTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
