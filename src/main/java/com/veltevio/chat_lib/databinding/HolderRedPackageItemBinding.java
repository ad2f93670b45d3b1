/*
 * Gives a red-package item with a ConstraintLayout root typed access to two ImageViews, its
 * gain-time text and that text's LinearLayout holder, and an invalid-time text. bind looks up the
 * five children by ID in order and returns them with the root. If one is absent, it throws a
 * NullPointerException naming the first missing ID. Unlike the LinearLayout-rooted bindings here,
 * it exposes the root only as rootView, with no container alias.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

/**
 * Wrapper for accessing views by ID in a type-safe manner.
 */
public final class HolderRedPackageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpendShadow;

  @NonNull
  public final ImageView ivSubRedPackage;

  @NonNull
  public final TextView redPackageGainTime;

  @NonNull
  public final LinearLayout redPackageGainTimeRoot;

  @NonNull
  public final TextView redPackageInvalidTime;

  /**
   * All five children are required and non-null. Arguments are matched by position, so the two
   * ImageViews and the two time TextViews must not be swapped.
   */
  public HolderRedPackageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExpendShadow, @NonNull ImageView ivSubRedPackage,
      @NonNull TextView redPackageGainTime, @NonNull LinearLayout redPackageGainTimeRoot,
      @NonNull TextView redPackageInvalidTime) {
    this.rootView = rootView;
    this.ivExpendShadow = ivExpendShadow;
    this.ivSubRedPackage = ivSubRedPackage;
    this.redPackageGainTime = redPackageGainTime;
    this.redPackageGainTimeRoot = redPackageGainTimeRoot;
    this.redPackageInvalidTime = redPackageInvalidTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRedPackageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before every lookup, so a break leaves it on the failed view. For example, if both
    // images and the gain time resolve but red_package_gain_time_root does not, the message names
    // R.id.red_package_gain_time_root and the invalid-time lookup is skipped.
    missingId: {
      id = R.id.iv_expend_shadow;
      ImageView ivExpendShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpendShadow == null) {
        break missingId;
      }

      id = R.id.iv_sub_red_package;
      ImageView ivSubRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivSubRedPackage == null) {
        break missingId;
      }

      id = R.id.red_package_gain_time;
      TextView redPackageGainTime = ViewBindings.findChildViewById(rootView, id);
      if (redPackageGainTime == null) {
        break missingId;
      }

      // The gain-time text and its LinearLayout holder are looked up separately by their own IDs.
      // bind requires both but never checks that one contains the other.
      id = R.id.red_package_gain_time_root;
      LinearLayout redPackageGainTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (redPackageGainTimeRoot == null) {
        break missingId;
      }

      id = R.id.red_package_invalid_time;
      TextView redPackageInvalidTime = ViewBindings.findChildViewById(rootView, id);
      if (redPackageInvalidTime == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a root of another type
      // fails with ClassCastException rather than the missing-view exception.
      return new HolderRedPackageItemBinding((ConstraintLayout) rootView, ivExpendShadow,
          ivSubRedPackage, redPackageGainTime, redPackageGainTimeRoot, redPackageInvalidTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
