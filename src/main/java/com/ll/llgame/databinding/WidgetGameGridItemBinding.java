/*
 * Holds direct references to the views of the widget_game_grid_item layout so callers skip
 * repeated id lookups. inflate builds the view tree and passes its root to bind. bind looks up
 * each required child by id in a fixed order and either returns a binding with every field set or
 * throws naming the first missing id. All fields are final and set once by the constructor.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class WidgetGameGridItemBinding implements ViewBinding {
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
   * Takes views that are already resolved; bind is the path that checks none is missing before
   * calling this.
   */
  public WidgetGameGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout guessGameLabelIcon, @NonNull DiscountLabelView guessYouLikeDiscountLabel,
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
  public static WidgetGameGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root gets layout params suited to that parent, and
    // attaching is always deferred. With attachToParent true and a null parent, the failure comes
    // at addView rather than here.
    View root = inflater.inflate(R.layout.widget_game_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGameGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still holds the one that failed.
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all five children were found.
      return new WidgetGameGridItemBinding((ConstraintLayout) rootView, guessGameLabelIcon,
          guessYouLikeDiscountLabel, guessYouLikeGameCategory, guessYouLikeGameIcon,
          guessYouLikeGameName);
    }
    // For example, if the category text is absent, the first two lookups succeed and id is left at
    // guess_you_like_game_category. The message is the prefix followed by that resource's name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
