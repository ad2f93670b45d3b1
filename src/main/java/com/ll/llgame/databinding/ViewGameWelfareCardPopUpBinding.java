/*
 * Binds the welfare card pop-up layout: a LinearLayout root whose views include three FrameLayout
 * sections, three background images, and text views for counts, times, tips and a title. inflate
 * builds R.layout.view_game_welfare_card_pop_up and hands the root to bind, which looks up all
 * thirteen children below the root in a fixed order. The root is cast and the constructor called
 * only when every lookup succeeds. Callers therefore get either a binding with every field set, or
 * a NullPointerException naming the first id that was absent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ViewGameWelfareCardPopUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout coinLayout;

  @NonNull
  public final ImageView coinBackground;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final TextView coinDesc;

  @NonNull
  public final TextView coinTip;

  @NonNull
  public final FrameLayout freelyPlayLayout;

  @NonNull
  public final TextView freelyPlayTime;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final FrameLayout monthCardLayout;

  @NonNull
  public final TextView monthCardTime;

  @NonNull
  public final TextView serverDialogTitle;

  @NonNull
  public final ImageView freelyPlayBackground;

  @NonNull
  public final ImageView monthCardBackground;

  /**
   * Stores the views it is given as they are. The existence checks live in bind, so calling this
   * constructor directly skips them.
   */
  public ViewGameWelfareCardPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout coinLayout, @NonNull ImageView coinBackground,
      @NonNull TextView coinCount, @NonNull TextView coinDesc, @NonNull TextView coinTip,
      @NonNull FrameLayout freelyPlayLayout, @NonNull TextView freelyPlayTime,
      @NonNull TextView loginTip, @NonNull FrameLayout monthCardLayout,
      @NonNull TextView monthCardTime, @NonNull TextView serverDialogTitle,
      @NonNull ImageView freelyPlayBackground, @NonNull ImageView monthCardBackground) {
    this.rootView = rootView;
    this.coinLayout = coinLayout;
    this.coinBackground = coinBackground;
    this.coinCount = coinCount;
    this.coinDesc = coinDesc;
    this.coinTip = coinTip;
    this.freelyPlayLayout = freelyPlayLayout;
    this.freelyPlayTime = freelyPlayTime;
    this.loginTip = loginTip;
    this.monthCardLayout = monthCardLayout;
    this.monthCardTime = monthCardTime;
    this.serverDialogTitle = serverDialogTitle;
    this.freelyPlayBackground = freelyPlayBackground;
    this.monthCardBackground = monthCardBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameWelfareCardPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the inflater build the
    // root's layout params from that parent without adding the view; the view is added below only
    // when asked.
    View root = inflater.inflate(R.layout.view_game_welfare_card_pop_up, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception is thrown only after
    // the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ViewGameWelfareCardPopUpBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the same order as the constructor's parameters, so adding a view means
      // adding its check here and its argument in the same position below. With both coin_count
      // and month_card absent, the error names the coin_count id, because it is checked first.
      id = R.id.game_detail_include_welfare_coin;
      FrameLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_coin_bg;
      ImageView coinBackground = ViewBindings.findChildViewById(rootView, id);
      if (coinBackground == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_coin_count;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_coin_desc;
      TextView coinDesc = ViewBindings.findChildViewById(rootView, id);
      if (coinDesc == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_coin_tip;
      TextView coinTip = ViewBindings.findChildViewById(rootView, id);
      if (coinTip == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_freely_play;
      FrameLayout freelyPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (freelyPlayLayout == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_freely_play_time;
      TextView freelyPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (freelyPlayTime == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_login_tip;
      TextView loginTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_month_card;
      FrameLayout monthCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthCardLayout == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_month_card_time;
      TextView monthCardTime = ViewBindings.findChildViewById(rootView, id);
      if (monthCardTime == null) {
        break missingId;
      }

      id = R.id.game_detail_special_open_server_dialog_title;
      TextView serverDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (serverDialogTitle == null) {
        break missingId;
      }

      id = R.id.icon_game_detail_freely_play_bg;
      ImageView freelyPlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (freelyPlayBackground == null) {
        break missingId;
      }

      id = R.id.icon_game_detail_include_welfare_month_card_bg;
      ImageView monthCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (monthCardBackground == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups pass. A root of another
      // type would then raise ClassCastException instead of the missing-id error.
      return new ViewGameWelfareCardPopUpBinding((LinearLayout) rootView, coinLayout, coinBackground,
          coinCount, coinDesc, coinTip, freelyPlayLayout, freelyPlayTime, loginTip, monthCardLayout,
          monthCardTime, serverDialogTitle, freelyPlayBackground, monthCardBackground);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
