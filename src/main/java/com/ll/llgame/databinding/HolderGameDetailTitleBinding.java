/*
 * Binds a LinearLayout title row with a title text, left and right entrance texts and a right
 * divider view. bind resolves all four by id and returns a binding only when each one is present.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderGameDetailTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameDetailTitle;

  @NonNull
  public final TextView gameDetailTitleLeftEntrance;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View gameDetailTitleRightDivider;

  @NonNull
  public final TextView gameDetailTitleRightEntrance;

  public HolderGameDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameDetailTitle, @NonNull TextView gameDetailTitleLeftEntrance, @NonNull View gameDetailTitleRightDivider,
      @NonNull TextView gameDetailTitleRightEntrance) {
    this.rootView = rootView;
    this.gameDetailTitle = gameDetailTitle;
    this.gameDetailTitleLeftEntrance = gameDetailTitleLeftEntrance;
    this.gameDetailTitleRightDivider = gameDetailTitleRightDivider;
    this.gameDetailTitleRightEntrance = gameDetailTitleRightEntrance;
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
    // Checks run in the order title, left entrance, divider, right entrance. If the left entrance
    // and the divider are both missing, the message names the left entrance, because id is not
    // advanced past the first failure.
    missingId: {
      id = R.id.game_detail_title;
      TextView gameDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailTitle == null) {
        break missingId;
      }

      id = R.id.game_detail_title_left_entrance;
      TextView gameDetailTitleLeftEntrance = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailTitleLeftEntrance == null) {
        break missingId;
      }

      // Being a plain View, this lookup cannot fail on type, only on absence.
      id = R.id.game_detail_title_right_divider;
      View gameDetailTitleRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailTitleRightDivider == null) {
        break missingId;
      }

      id = R.id.game_detail_title_right_entrance;
      TextView gameDetailTitleRightEntrance = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailTitleRightEntrance == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type throws ClassCastException even
      // though all four children were found.
      return new HolderGameDetailTitleBinding((LinearLayout) rootView, gameDetailTitle, gameDetailTitleLeftEntrance,
          gameDetailTitleRightDivider, gameDetailTitleRightEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
