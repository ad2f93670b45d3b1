/*
 * Binds the find-game list item layout, a FrameLayout root with a game list item view and a rank
 * image. bind resolves both children by id and throws with the missing id's resource name if
 * either is absent.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.FindGameGameListItemView;

public final class HolderFindGameListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FindGameGameListItemView commonGameListItem;

  @NonNull
  public final CommonImageView findGameHolderRank;

  public HolderFindGameListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FindGameGameListItemView commonGameListItem, @NonNull CommonImageView findGameHolderRank) {
    this.rootView = rootView;
    this.commonGameListItem = commonGameListItem;
    this.findGameHolderRank = findGameHolderRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFindGameListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field commonGameListItem is bound from the find_game_holder_common_game_list_item id,
      // so renaming that id in the layout breaks this lookup.
      id = R.id.find_game_holder_common_game_list_item;
      FindGameGameListItemView commonGameListItem = ViewBindings.findChildViewById(rootView, id);
      if (commonGameListItem == null) {
        break missingId;
      }

      id = R.id.find_game_holder_rank;
      CommonImageView findGameHolderRank = ViewBindings.findChildViewById(rootView, id);
      if (findGameHolderRank == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException, after both lookups
      // have succeeded.
      return new HolderFindGameListItemBinding((FrameLayout) rootView, commonGameListItem, findGameHolderRank);
    }
    // id is whichever lookup returned null, the list item view first and then the rank image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
