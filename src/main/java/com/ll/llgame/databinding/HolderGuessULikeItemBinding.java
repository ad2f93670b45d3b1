/*
 * Binds the guess-you-like game item. bind finds a label icon FrameLayout, a discount label view,
 * category and name text views and an icon under a ConstraintLayout root, and returns them as one
 * holder. Views are searched in a fixed order, and the first one missing ends binding with a
 * NullPointerException that names its id. The caller inflates the layout itself and passes its
 * root, which is cast to ConstraintLayout without a check.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

/**
 * One instance holds references to the views of a single inflated item; the fields are final, so a
 * new view needs a new bind call.
 */
public final class HolderGuessULikeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout guessGameLabelIcon;

  @NonNull
  public final DiscountLabelView guessYouLikeDiscountLabel;

  @NonNull
  public final TextView guessYouLikeGameCategory;

  @NonNull
  public final CommonImageView guessYouLikeGameIcon;

  @NonNull
  public final TextView guessYouLikeGameName;

  /**
   * Stores the views exactly as passed, with no lookup or null check; bind is the path that
   * validates them.
   */
  public HolderGuessULikeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout guessGameLabelIcon,
      @NonNull DiscountLabelView guessYouLikeDiscountLabel,
      @NonNull TextView guessYouLikeGameCategory, @NonNull CommonImageView guessYouLikeGameIcon,
      @NonNull TextView guessYouLikeGameName) {
    this.rootView = rootView;
    this.guessGameLabelIcon = guessGameLabelIcon;
    this.guessYouLikeDiscountLabel = guessYouLikeDiscountLabel;
    this.guessYouLikeGameCategory = guessYouLikeGameCategory;
    this.guessYouLikeGameIcon = guessYouLikeGameIcon;
    this.guessYouLikeGameName = guessYouLikeGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGuessULikeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as label icon, discount label, category, icon, name. For example, if both
    // category and name are absent, the exception names guess_you_like_game_category, because the
    // block is left at the third lookup.
    missingId: {
      id = R.id.guess_game_label_icon;
      FrameLayout guessGameLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (guessGameLabelIcon == null) {
        break missingId;
      }

      id = R.id.guess_you_like_discount_label;
      DiscountLabelView guessYouLikeDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (guessYouLikeDiscountLabel == null) {
        break missingId;
      }

      id = R.id.guess_you_like_game_category;
      TextView guessYouLikeGameCategory = ViewBindings.findChildViewById(rootView, id);
      if (guessYouLikeGameCategory == null) {
        break missingId;
      }

      id = R.id.guess_you_like_game_icon;
      CommonImageView guessYouLikeGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (guessYouLikeGameIcon == null) {
        break missingId;
      }

      id = R.id.guess_you_like_game_name;
      TextView guessYouLikeGameName = ViewBindings.findChildViewById(rootView, id);
      if (guessYouLikeGameName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new HolderGuessULikeItemBinding((ConstraintLayout) rootView, guessGameLabelIcon,
          guessYouLikeDiscountLabel, guessYouLikeGameCategory, guessYouLikeGameIcon,
          guessYouLikeGameName);
    }
    // The numeric id kept from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
