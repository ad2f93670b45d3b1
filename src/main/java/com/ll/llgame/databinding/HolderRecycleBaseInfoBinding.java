/*
 * Holds the eight child views of a recycle info item rooted in a LinearLayout: a checkbox, a game
 * icon, two inner LinearLayouts, and text views for account name, game name, button and real
 * charge. bind looks them up under a given root in a fixed order. It stops at the first absent
 * view with a NullPointerException naming its id, and otherwise casts the root and passes
 * everything to the constructor; getRoot returns that root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

public final class HolderRecycleBaseInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxCheese;

  @NonNull
  public final TextView gameAccountName;

  @NonNull
  public final CommonImageView recycleAccountDetailGameIcon;

  @NonNull
  public final TextView recycleButton;

  @NonNull
  public final TextView recycleGameName;

  @NonNull
  public final LinearLayout recycleInfoContent;

  @NonNull
  public final LinearLayout recycleIsConsignment;

  @NonNull
  public final TextView recycleRealCharge;

  /**
   * Keeps each reference as passed; nothing here checks for null or that the views sit under
   * rootView, so bind is the path that enforces both.
   */
  public HolderRecycleBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxCheese, @NonNull TextView gameAccountName,
      @NonNull CommonImageView recycleAccountDetailGameIcon, @NonNull TextView recycleButton,
      @NonNull TextView recycleGameName, @NonNull LinearLayout recycleInfoContent,
      @NonNull LinearLayout recycleIsConsignment, @NonNull TextView recycleRealCharge) {
    this.rootView = rootView;
    this.checkboxCheese = checkboxCheese;
    this.gameAccountName = gameAccountName;
    this.recycleAccountDetailGameIcon = recycleAccountDetailGameIcon;
    this.recycleButton = recycleButton;
    this.recycleGameName = recycleGameName;
    this.recycleInfoContent = recycleInfoContent;
    this.recycleIsConsignment = recycleIsConsignment;
    this.recycleRealCharge = recycleRealCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each call searches the tree afresh, and the order of the eight lookups decides which id is
   * reported when several are missing, the earliest one winning.
   */
  @NonNull
  public static HolderRecycleBaseInfoBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.checkbox_cheese;
      CheckBox checkboxCheese = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCheese == null) {
        break missingId;
      }

      id = R.id.game_account_name;
      TextView gameAccountName = ViewBindings.findChildViewById(rootView, id);
      if (gameAccountName == null) {
        break missingId;
      }

      id = R.id.recycle_account_detail_game_icon;
      CommonImageView recycleAccountDetailGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (recycleAccountDetailGameIcon == null) {
        break missingId;
      }

      id = R.id.recycle_button;
      TextView recycleButton = ViewBindings.findChildViewById(rootView, id);
      if (recycleButton == null) {
        break missingId;
      }

      id = R.id.recycle_game_name;
      TextView recycleGameName = ViewBindings.findChildViewById(rootView, id);
      if (recycleGameName == null) {
        break missingId;
      }

      // recycleInfoContent and recycleIsConsignment are fetched as LinearLayout; a view with
      // either id of another type fails the assignment with a ClassCastException rather than
      // counting as missing.
      id = R.id.recycle_info_content;
      LinearLayout recycleInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (recycleInfoContent == null) {
        break missingId;
      }

      id = R.id.recycle_is_consignment;
      LinearLayout recycleIsConsignment = ViewBindings.findChildViewById(rootView, id);
      if (recycleIsConsignment == null) {
        break missingId;
      }

      id = R.id.recycle_real_charge;
      TextView recycleRealCharge = ViewBindings.findChildViewById(rootView, id);
      if (recycleRealCharge == null) {
        break missingId;
      }

      // Runs only when all eight lookups returned a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HolderRecycleBaseInfoBinding((LinearLayout) rootView, checkboxCheese, gameAccountName, recycleAccountDetailGameIcon, recycleButton, recycleGameName, recycleInfoContent, recycleIsConsignment, recycleRealCharge);
    }
    // If checkboxCheese and gameAccountName are found but the icon is not, id still equals
    // R.id.recycle_account_detail_game_icon, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
