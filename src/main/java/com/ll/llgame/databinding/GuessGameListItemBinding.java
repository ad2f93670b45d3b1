/*
 * Binds the views of one game-suggestion list item whose root is a ConstraintLayout. Both inflate
 * overloads inflate the item layout and pass the new root to bind. bind finds five children by id
 * and fails fast with a NullPointerException naming the first one it cannot find. Otherwise it
 * builds an object whose public final fields expose the children, and getRoot returns the item
 * root.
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

public final class GuessGameListItemBinding implements ViewBinding {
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

  public GuessGameListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout guessGameLabelIcon,
      @NonNull DiscountLabelView guessYouLikeDiscountLabel,
      @NonNull TextView guessYouLikeGameCategory,
      @NonNull CommonImageView guessYouLikeGameIcon, @NonNull TextView guessYouLikeGameName) {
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

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * parent, and the caller must add it to a container itself.
   */
  @NonNull
  public static GuessGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is added afterwards only when asked. The parent is still
    // passed to the inflater so it can build layout params for the root.
    View root = inflater.inflate(R.layout.guess_game_list_item, parent, false);
    // A true flag needs a non-null parent, since addView is then called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null breaks out with id naming that view. So a
   * layout missing both the category and the name is reported as missing the category.
   */
  @NonNull
  public static GuessGameListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      // The root must be a ConstraintLayout; any other type fails here with ClassCastException
      // after all five lookups succeed.
      return new GuessGameListItemBinding((ConstraintLayout) rootView, guessGameLabelIcon,
          guessYouLikeDiscountLabel, guessYouLikeGameCategory, guessYouLikeGameIcon,
          guessYouLikeGameName);
    }
    // Reached only through a break; the message carries the resource name of the id that was being
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
