/*
 * Binds a played-game list item, whose root must be a ConstraintLayout, to typed fields for its
 * icon, texts, discount label, middle layout, an image view and a further text view. bind resolves
 * eight children by id under the root and takes mineGameListItemRoot from the root itself, then
 * hands all of them to the constructor. Any absent child aborts the call with an exception that
 * names it.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class HolderMinePlayingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonImageView mineGameListItemIcon;

  @NonNull
  public final TextView mineGameListItemLastLoginTime;

  @NonNull
  public final TextView mineGameListItemName;

  @NonNull
  public final TextView mineGameListItemProtectValue;

  /**
   * Same object as rootView when built by bind, since bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout mineGameListItemRoot;

  @NonNull
  public final DiscountLabelView minePlayingGameDiscountView;

  @NonNull
  public final LinearLayout minePlayingGameMiddleLayout;

  @NonNull
  public final ImageView minePlayingGameMore;

  @NonNull
  public final TextView minePlayingGameRecharge;

  /**
   * Assigns the fields in parameter order. The two ConstraintLayout parameters are easy to swap,
   * and bind passes the root for both.
   */
  public HolderMinePlayingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageView mineGameListItemIcon,
      @NonNull TextView mineGameListItemLastLoginTime, @NonNull TextView mineGameListItemName,
      @NonNull TextView mineGameListItemProtectValue,
      @NonNull ConstraintLayout mineGameListItemRoot,
      @NonNull DiscountLabelView minePlayingGameDiscountView,
      @NonNull LinearLayout minePlayingGameMiddleLayout, @NonNull ImageView minePlayingGameMore,
      @NonNull TextView minePlayingGameRecharge) {
    this.rootView = rootView;
    this.mineGameListItemIcon = mineGameListItemIcon;
    this.mineGameListItemLastLoginTime = mineGameListItemLastLoginTime;
    this.mineGameListItemName = mineGameListItemName;
    this.mineGameListItemProtectValue = mineGameListItemProtectValue;
    this.mineGameListItemRoot = mineGameListItemRoot;
    this.minePlayingGameDiscountView = minePlayingGameDiscountView;
    this.minePlayingGameMiddleLayout = minePlayingGameMiddleLayout;
    this.minePlayingGameMore = minePlayingGameMore;
    this.minePlayingGameRecharge = minePlayingGameRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMinePlayingItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Every null lookup breaks out here with id holding the missing view's id; id is not
    // reassigned after a failed lookup, so the message matches the first failure.
    missingId: {
      id = R.id.mine_game_list_item_icon;
      CommonImageView mineGameListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineGameListItemIcon == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_last_login_time;
      TextView mineGameListItemLastLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (mineGameListItemLastLoginTime == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_name;
      TextView mineGameListItemName = ViewBindings.findChildViewById(rootView, id);
      if (mineGameListItemName == null) {
        break missingId;
      }

      id = R.id.mine_game_list_item_protect_value;
      TextView mineGameListItemProtectValue = ViewBindings.findChildViewById(rootView, id);
      if (mineGameListItemProtectValue == null) {
        break missingId;
      }

      // Not searched for, because findChildViewById only looks below the root and this field is
      // the root itself. When the root is not a ConstraintLayout, this cast throws
      // ClassCastException before the remaining four lookups run.
      ConstraintLayout mineGameListItemRoot = (ConstraintLayout) rootView;

      id = R.id.mine_playing_game_discount_view;
      DiscountLabelView minePlayingGameDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (minePlayingGameDiscountView == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_middle_layout;
      LinearLayout minePlayingGameMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (minePlayingGameMiddleLayout == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_more;
      ImageView minePlayingGameMore = ViewBindings.findChildViewById(rootView, id);
      if (minePlayingGameMore == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_recharge;
      TextView minePlayingGameRecharge = ViewBindings.findChildViewById(rootView, id);
      if (minePlayingGameRecharge == null) {
        break missingId;
      }

      // Both rootView and mineGameListItemRoot receive the root here, one cast inline and one from
      // the earlier local.
      return new HolderMinePlayingItemBinding((ConstraintLayout) rootView, mineGameListItemIcon,
          mineGameListItemLastLoginTime, mineGameListItemName, mineGameListItemProtectValue,
          mineGameListItemRoot, minePlayingGameDiscountView, minePlayingGameMiddleLayout,
          minePlayingGameMore, minePlayingGameRecharge);
    }
    // Example: a layout lacking mine_playing_game_more passes the first six lookups and the root
    // cast, then reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
