/*
 * Binds a ConstraintLayout-rooted KouLing red-package item to its FrameLayout container and its
 * content and copy TextViews. bind resolves the three children in order and reuses the root as
 * layout. If a child cannot be found, it throws a NullPointerException with that child's resource
 * name.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class HolderKouLingRedPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout kouLingRoot;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvKouLingContent;

  @NonNull
  public final TextView kouLingCopy;

  public HolderKouLingRedPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout kouLingRoot, @NonNull ConstraintLayout layout,
      @NonNull TextView tvKouLingContent, @NonNull TextView kouLingCopy) {
    this.rootView = rootView;
    this.kouLingRoot = kouLingRoot;
    this.layout = layout;
    this.tvKouLingContent = tvKouLingContent;
    this.kouLingCopy = kouLingCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKouLingRedPackageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if fl_kou_ling_root is present but
    // tv_kou_ling_content is not, the break leaves id at R.id.tv_kou_ling_content and that name
    // appears in the message.
    missingId: {
      id = R.id.fl_kou_ling_root;
      FrameLayout kouLingRoot = ViewBindings.findChildViewById(rootView, id);
      if (kouLingRoot == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a wrong root type is reported as
      // ClassCastException only if fl_kou_ling_root was found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_kou_ling_content;
      TextView tvKouLingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKouLingContent == null) {
        break missingId;
      }

      id = R.id.tv_kou_ling_copy;
      TextView kouLingCopy = ViewBindings.findChildViewById(rootView, id);
      if (kouLingCopy == null) {
        break missingId;
      }

      return new HolderKouLingRedPackageBinding((ConstraintLayout) rootView, kouLingRoot, layout,
          tvKouLingContent, kouLingCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
