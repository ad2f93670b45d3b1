/*
 * Binds the bottom sheet layout shown for unsupported games: a close image, three text views and a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the four children by id
 * in order and constructs the binding once all are present. The first id that is not found is
 * named in the NullPointerException that bind throws.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class RecycleUnsuportGameBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView gameList;

  @NonNull
  public final TextView title;

  /**
   * title comes before gameList here, which matches bind's lookup order. Three TextView parameters
   * sit in a row and must be passed in exactly this order.
   */
  public RecycleUnsuportGameBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView description, @NonNull TextView title,
      @NonNull TextView gameList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.title = title;
    this.gameList = gameList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleUnsuportGameBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating without a parent, so no layout parameters come from a parent
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleUnsuportGameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_unsuport_game_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleUnsuportGameBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    missingId: {
      // The close button is checked first, so if it and the game list are both missing, the
      // message names recycle_no_support_close.
      id = R.id.recycle_no_support_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycle_no_support_desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.recycle_not_support_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recycle_voucher_not_support_game_list;
      TextView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all four lookups, and it throws ClassCastException if
      // the root has a different type.
      return new RecycleUnsuportGameBottomSheetBinding((ConstraintLayout) rootView, closeButton,
          description, title, gameList);
    }
    // Only a break reaches this line, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
