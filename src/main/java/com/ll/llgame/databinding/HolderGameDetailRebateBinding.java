/*
 * Binds a LinearLayout section holding a title bar and a rebate view, both required. bind resolves
 * them by id and throws a NullPointerException naming the first one not found.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView;
import com.ll.llgame.view.widget.DialogModuleTitle;

public final class HolderGameDetailRebateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameDetailRebateView gameDetailRebate;

  @NonNull
  public final DialogModuleTitle titleBar;

  /**
   * Keeps the references as passed without checks, and only bind verifies that they exist.
   */
  public HolderGameDetailRebateBinding(@NonNull LinearLayout rootView,
      @NonNull GameDetailRebateView gameDetailRebate, @NonNull DialogModuleTitle titleBar) {
    this.rootView = rootView;
    this.gameDetailRebate = gameDetailRebate;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailRebateBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.game_detail_rebate;
      GameDetailRebateView gameDetailRebate = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailRebate == null) {
        break missingId;
      }

      // title_bar is looked up after the rebate view, so when both are absent only
      // game_detail_rebate is named.
      id = R.id.title_bar;
      DialogModuleTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this cast is the only check of its type.
      return new HolderGameDetailRebateBinding((LinearLayout) rootView, gameDetailRebate,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
