/*
 * Binds a ConstraintLayout root holding a FrameLayout, an ImageView and two TextViews, each found
 * once by id. bind looks them up in a fixed order (fl_kou_ling_root, red_package_label,
 * tv_kou_ling_content, tv_kou_ling_copy), and the first one that is absent ends the block and is
 * named in the thrown exception. The root is stored twice, as rootView and as mainLayout, so those
 * two fields refer to the same object.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class HolderAppKouLingRedPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flKouLingRoot;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView redPackageLabel;

  @NonNull
  public final TextView tvKouLingContent;

  @NonNull
  public final TextView tvKouLingCopy;

  public HolderAppKouLingRedPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flKouLingRoot, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView redPackageLabel, @NonNull TextView tvKouLingContent,
      @NonNull TextView tvKouLingCopy) {
    this.rootView = rootView;
    this.flKouLingRoot = flKouLingRoot;
    this.mainLayout = mainLayout;
    this.redPackageLabel = redPackageLabel;
    this.tvKouLingContent = tvKouLingContent;
    this.tvKouLingCopy = tvKouLingCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAppKouLingRedPackageBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, which is the failing one when control leaves
    // the block.
    int id;
    missingId: {
      id = R.id.fl_kou_ling_root;
      FrameLayout flKouLingRoot = ViewBindings.findChildViewById(rootView, id);
      if (flKouLingRoot == null) {
        break missingId;
      }

      // mainLayout is the root itself, not a child lookup, so it sets no id and cannot raise the
      // missing-view error; a root that is not a ConstraintLayout throws ClassCastException here,
      // before the last three lookups run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.red_package_label;
      ImageView redPackageLabel = ViewBindings.findChildViewById(rootView, id);
      if (redPackageLabel == null) {
        break missingId;
      }

      id = R.id.tv_kou_ling_content;
      TextView tvKouLingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKouLingContent == null) {
        break missingId;
      }

      id = R.id.tv_kou_ling_copy;
      TextView tvKouLingCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvKouLingCopy == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and mainLayout.
      return new HolderAppKouLingRedPackageBinding((ConstraintLayout) rootView, flKouLingRoot,
          mainLayout, redPackageLabel, tvKouLingContent, tvKouLingCopy);
    }
    // For example, with the first two children present but tv_kou_ling_content absent, id equals
    // R.id.tv_kou_ling_content and the message names it; tv_kou_ling_copy is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
