/*
 * Wraps an already inflated game recycle list row. bind finds the account count, the account list
 * container, the title and the icon under the given root, and returns them with the root typed as
 * a LinearLayout. No inflate helper is offered here, so the caller inflates the layout and passes
 * its root in. A missing child stops binding at once with a NullPointerException naming that id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

public final class HolderGameRecycleListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameAccountCount;

  @NonNull
  public final LinearLayout gameRecycleAccountList;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final CommonImageView recycleGameIcon;

  /**
   * Assigns the four children and the root as given; the annotations do not check anything at run
   * time, so a direct caller must pass real views.
   */
  public HolderGameRecycleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameAccountCount, @NonNull LinearLayout gameRecycleAccountList,
      @NonNull TextView gameTitle, @NonNull CommonImageView recycleGameIcon) {
    this.rootView = rootView;
    this.gameAccountCount = gameAccountCount;
    this.gameRecycleAccountList = gameRecycleAccountList;
    this.gameTitle = gameTitle;
    this.recycleGameIcon = recycleGameIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameRecycleListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a set order and the first null result leaves the block; id still holds that
    // lookup's value, which the message below reports.
    missingId: {
      id = R.id.game_account_count;
      TextView gameAccountCount = ViewBindings.findChildViewById(rootView, id);
      if (gameAccountCount == null) {
        break missingId;
      }

      id = R.id.game_recycle_account_list;
      LinearLayout gameRecycleAccountList = ViewBindings.findChildViewById(rootView, id);
      if (gameRecycleAccountList == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.recycle_game_icon;
      CommonImageView recycleGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (recycleGameIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a view of any other type fails here
      // with a ClassCastException, even after all four children were found.
      return new HolderGameRecycleListItemBinding((LinearLayout) rootView, gameAccountCount,
          gameRecycleAccountList, gameTitle, recycleGameIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
