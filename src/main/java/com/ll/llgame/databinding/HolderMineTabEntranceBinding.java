/*
 * Binds an inflated entrance panel whose root is a FlowLayout holding six MineTabEntranceItem
 * children, each exposed through its own final field. bind resolves the six by id in a set order
 * and throws, naming the first one absent. Otherwise it casts the root and passes the root and the
 * items to the constructor, each item kept in the field matching its id.
 */
package com.ll.llgame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.MineTabEntranceItem;

public final class HolderMineTabEntranceBinding implements ViewBinding {
  /**
   * The panel itself, returned by getRoot; the six items are found beneath it, not at this level.
   */
  @NonNull
  public final FlowLayout rootView;

  @NonNull
  public final MineTabEntranceItem mineTabEntranceAccountExchange;

  @NonNull
  public final MineTabEntranceItem mineTabEntranceCreditCard;

  @NonNull
  public final MineTabEntranceItem mineTabEntranceFavorite;

  @NonNull
  public final MineTabEntranceItem mineTabEntranceMyPost;

  @NonNull
  public final MineTabEntranceItem mineTabEntranceRebate;

  @NonNull
  public final MineTabEntranceItem mineTabEntranceWechat;

  public HolderMineTabEntranceBinding(@NonNull FlowLayout rootView,
      @NonNull MineTabEntranceItem mineTabEntranceAccountExchange,
      @NonNull MineTabEntranceItem mineTabEntranceCreditCard,
      @NonNull MineTabEntranceItem mineTabEntranceFavorite,
      @NonNull MineTabEntranceItem mineTabEntranceMyPost,
      @NonNull MineTabEntranceItem mineTabEntranceRebate,
      @NonNull MineTabEntranceItem mineTabEntranceWechat) {
    this.rootView = rootView;
    this.mineTabEntranceAccountExchange = mineTabEntranceAccountExchange;
    this.mineTabEntranceCreditCard = mineTabEntranceCreditCard;
    this.mineTabEntranceFavorite = mineTabEntranceFavorite;
    this.mineTabEntranceMyPost = mineTabEntranceMyPost;
    this.mineTabEntranceRebate = mineTabEntranceRebate;
    this.mineTabEntranceWechat = mineTabEntranceWechat;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMineTabEntranceBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Six lookups run in the order account exchange, credit card, favorite, my post, rebate,
    // wechat; a null at any step breaks out with id naming that item.
    missingId: {
      id = R.id.mine_tab_entrance_account_exchange;
      MineTabEntranceItem mineTabEntranceAccountExchange = ViewBindings.findChildViewById(rootView, id);
      if (mineTabEntranceAccountExchange == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_credit_card;
      MineTabEntranceItem mineTabEntranceCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (mineTabEntranceCreditCard == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_favorite;
      MineTabEntranceItem mineTabEntranceFavorite = ViewBindings.findChildViewById(rootView, id);
      if (mineTabEntranceFavorite == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_my_post;
      MineTabEntranceItem mineTabEntranceMyPost = ViewBindings.findChildViewById(rootView, id);
      if (mineTabEntranceMyPost == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_rebate;
      MineTabEntranceItem mineTabEntranceRebate = ViewBindings.findChildViewById(rootView, id);
      if (mineTabEntranceRebate == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_wechat;
      MineTabEntranceItem mineTabEntranceWechat = ViewBindings.findChildViewById(rootView, id);
      if (mineTabEntranceWechat == null) {
        break missingId;
      }

      // Reached only when all six items were found; the FlowLayout cast throws ClassCastException
      // for any other root type, but only after the lookups.
      return new HolderMineTabEntranceBinding((FlowLayout) rootView, mineTabEntranceAccountExchange,
          mineTabEntranceCreditCard, mineTabEntranceFavorite, mineTabEntranceMyPost,
          mineTabEntranceRebate, mineTabEntranceWechat);
    }
    // Example: with mine_tab_entrance_rebate absent, the first four lookups succeed and the fifth
    // breaks out, so the exception message ends with the rebate id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
