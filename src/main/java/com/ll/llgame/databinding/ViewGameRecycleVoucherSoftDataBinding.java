/*
 * Binds a LinearLayout-rooted row that pairs a CommonGameListItemView with a RecyclerView for
 * voucher content. bind looks up both children below the root, the list item first. It builds the
 * binding only when both exist; otherwise it throws a NullPointerException naming the first id not
 * found. The fields are final, so a binding stays tied to the views found at bind time.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemView;

public final class ViewGameRecycleVoucherSoftDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonGameListItemView gameListItem;

  @NonNull
  public final RecyclerView recycleVoucherContent;

  public ViewGameRecycleVoucherSoftDataBinding(@NonNull LinearLayout rootView,
      @NonNull CommonGameListItemView gameListItem, @NonNull RecyclerView recycleVoucherContent) {
    this.rootView = rootView;
    this.gameListItem = gameListItem;
    this.recycleVoucherContent = recycleVoucherContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameRecycleVoucherSoftDataBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.common_game_list_item;
      CommonGameListItemView gameListItem = ViewBindings.findChildViewById(rootView, id);
      if (gameListItem == null) {
        break missingId;
      }

      // Reached only when the list item was found. If both views were absent, the error names
      // common_game_list_item, since that id is checked first.
      id = R.id.recycle_voucher_content;
      RecyclerView recycleVoucherContent = ViewBindings.findChildViewById(rootView, id);
      if (recycleVoucherContent == null) {
        break missingId;
      }

      return new ViewGameRecycleVoucherSoftDataBinding((LinearLayout) rootView, gameListItem,
          recycleVoucherContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
