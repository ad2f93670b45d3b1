/*
 * Binds a FrameLayout root to an image and a title text found by id; bind returns all three views
 * or throws naming the first missing id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderSimpleIndicatorIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final TextView indicatorTitle;

  public HolderSimpleIndicatorIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView indicatorIcon,
      @NonNull TextView indicatorTitle) {
    this.rootView = rootView;
    this.indicatorIcon = indicatorIcon;
    this.indicatorTitle = indicatorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * indicator_icon is looked up before indicator_title, so with both absent the message names
   * indicator_icon.
   */
  @NonNull
  public static HolderSimpleIndicatorIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.indicator_icon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.indicator_title;
      TextView indicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException only once both children are found.
      return new HolderSimpleIndicatorIconBinding((FrameLayout) rootView, indicatorIcon, indicatorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the int id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
