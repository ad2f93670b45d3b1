package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

/**
 * Binds a LinearLayout root with a title, two entrance TextViews and a divider.
 */
public final class HolderGameDetailTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView leftEntrance;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final TextView rightEntrance;

  public HolderGameDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView leftEntrance, @NonNull View rightDivider,
      @NonNull TextView rightEntrance) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftEntrance = leftEntrance;
    this.rightDivider = rightDivider;
    this.rightEntrance = rightEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailTitleBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.game_detail_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.game_detail_title_left_entrance;
      TextView leftEntrance = ViewBindings.findChildViewById(rootView, id);
      if (leftEntrance == null) {
        break missingId;
      }

      id = R.id.game_detail_title_right_divider;
      // The divider is typed as plain View, so any view class under this id is accepted. The other
      // three must be TextView, or the assignment throws ClassCastException.
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.game_detail_title_right_entrance;
      TextView rightEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rightEntrance == null) {
        break missingId;
      }

      // The root is cast only after all four children are found.
      return new HolderGameDetailTitleBinding((LinearLayout) rootView, titleText, leftEntrance,
          rightDivider, rightEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
