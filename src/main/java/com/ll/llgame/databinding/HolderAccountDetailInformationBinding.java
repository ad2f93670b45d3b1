/*
 * Binds the views of an account detail information block whose root is a ConstraintLayout. bind
 * takes an inflated view, resolves fifteen children by id in a fixed order and passes them, with
 * the root, to the constructor. The constructor keeps each one in a public final field for other
 * code to fill in. Several TextViews come with a LinearLayout of matching name, and both are
 * exposed so each can be reached separately. A child that cannot be found ends bind with a
 * NullPointerException naming the first such id; getRoot returns the root.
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
import com.ll.llgame.view.widget.PriceTextView;

/**
 * Holds no state beyond the sixteen view references, all final and set once, so one instance stays
 * tied to one inflated root.
 */
public final class HolderAccountDetailInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountDetailCounterOffer;

  @NonNull
  public final LinearLayout accountDetailGameView;

  @NonNull
  public final TextView accountDetailInformationAccountName;

  @NonNull
  public final TextView accountDetailInformationConsumeAmount;

  @NonNull
  public final LinearLayout accountDetailInformationConsumeAmountLayout;

  @NonNull
  public final TextView accountDetailInformationCreateTime;

  @NonNull
  public final LinearLayout accountDetailInformationCreateTimeLayout;

  @NonNull
  public final TextView accountDetailInformationGameName;

  /**
   * A plain ImageView, unlike the icon-style fields typed as CommonImageView, so only the standard
   * ImageView methods apply to it.
   */
  @NonNull
  public final ImageView accountDetailInformationImg;

  /**
   * Declared as PriceTextView, and bind's lookup is typed the same way, so the view with this id
   * must be of that class.
   */
  @NonNull
  public final PriceTextView accountDetailInformationPrice;

  @NonNull
  public final TextView accountDetailInformationSecondaryPassword;

  @NonNull
  public final LinearLayout accountDetailInformationSecondaryPasswordView;

  @NonNull
  public final TextView accountDetailInformationServiceName;

  @NonNull
  public final LinearLayout accountDetailInformationServiceNameLayout;

  /**
   * Despite its name this is a CommonImageView, not a TextView, and bind requires the view with
   * this id to have that type.
   */
  @NonNull
  public final CommonImageView accountDetailInformationTopDesc;

  /**
   * Arguments follow the same order as the fields and as bind's lookups. Many share a type, such
   * as the ten TextView and LinearLayout arguments, so swapping two of them still compiles but
   * stores each view in the wrong field.
   */
  public HolderAccountDetailInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountDetailCounterOffer,
      @NonNull LinearLayout accountDetailGameView,
      @NonNull TextView accountDetailInformationAccountName,
      @NonNull TextView accountDetailInformationConsumeAmount,
      @NonNull LinearLayout accountDetailInformationConsumeAmountLayout,
      @NonNull TextView accountDetailInformationCreateTime,
      @NonNull LinearLayout accountDetailInformationCreateTimeLayout,
      @NonNull TextView accountDetailInformationGameName,
      @NonNull ImageView accountDetailInformationImg,
      @NonNull PriceTextView accountDetailInformationPrice,
      @NonNull TextView accountDetailInformationSecondaryPassword,
      @NonNull LinearLayout accountDetailInformationSecondaryPasswordView,
      @NonNull TextView accountDetailInformationServiceName,
      @NonNull LinearLayout accountDetailInformationServiceNameLayout,
      @NonNull CommonImageView accountDetailInformationTopDesc) {
    // Stores each argument unchanged; nothing here checks for null or for two arguments being the
    // same view.
    this.rootView = rootView;
    this.accountDetailCounterOffer = accountDetailCounterOffer;
    this.accountDetailGameView = accountDetailGameView;
    this.accountDetailInformationAccountName = accountDetailInformationAccountName;
    this.accountDetailInformationConsumeAmount = accountDetailInformationConsumeAmount;
    this.accountDetailInformationConsumeAmountLayout = accountDetailInformationConsumeAmountLayout;
    this.accountDetailInformationCreateTime = accountDetailInformationCreateTime;
    this.accountDetailInformationCreateTimeLayout = accountDetailInformationCreateTimeLayout;
    this.accountDetailInformationGameName = accountDetailInformationGameName;
    this.accountDetailInformationImg = accountDetailInformationImg;
    this.accountDetailInformationPrice = accountDetailInformationPrice;
    this.accountDetailInformationSecondaryPassword = accountDetailInformationSecondaryPassword;
    this.accountDetailInformationSecondaryPasswordView = accountDetailInformationSecondaryPasswordView;
    this.accountDetailInformationServiceName = accountDetailInformationServiceName;
    this.accountDetailInformationServiceNameLayout = accountDetailInformationServiceNameLayout;
    this.accountDetailInformationTopDesc = accountDetailInformationTopDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step tries one id and breaks out on the first null. The code below runs only while every
   * earlier lookup has succeeded, so adding a view means adding a lookup, a constructor argument
   * and a field in matching order.
   */
  @NonNull
  public static HolderAccountDetailInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // First lookup: if the counter-offer view is absent, none of the other fourteen are tried,
      // and the exception names this id.
      id = R.id.account_detail_counter_offer;
      TextView accountDetailCounterOffer = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailCounterOffer == null) {
        break missingId;
      }

      id = R.id.account_detail_game_view;
      LinearLayout accountDetailGameView = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailGameView == null) {
        break missingId;
      }

      id = R.id.account_detail_information_account_name;
      TextView accountDetailInformationAccountName = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationAccountName == null) {
        break missingId;
      }

      id = R.id.account_detail_information_consume_amount;
      TextView accountDetailInformationConsumeAmount = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationConsumeAmount == null) {
        break missingId;
      }

      // Example: a layout that has the consume amount text but not its LinearLayout passes the
      // previous step and breaks here, so the message names
      // account_detail_information_consume_amount_layout.
      id = R.id.account_detail_information_consume_amount_layout;
      LinearLayout accountDetailInformationConsumeAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationConsumeAmountLayout == null) {
        break missingId;
      }

      id = R.id.account_detail_information_create_time;
      TextView accountDetailInformationCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationCreateTime == null) {
        break missingId;
      }

      id = R.id.account_detail_information_create_time_layout;
      LinearLayout accountDetailInformationCreateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationCreateTimeLayout == null) {
        break missingId;
      }

      id = R.id.account_detail_information_game_name;
      TextView accountDetailInformationGameName = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationGameName == null) {
        break missingId;
      }

      id = R.id.account_detail_information_img;
      ImageView accountDetailInformationImg = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationImg == null) {
        break missingId;
      }

      id = R.id.account_detail_information_price;
      PriceTextView accountDetailInformationPrice = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationPrice == null) {
        break missingId;
      }

      id = R.id.account_detail_information_secondary_password;
      TextView accountDetailInformationSecondaryPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationSecondaryPassword == null) {
        break missingId;
      }

      // Looked up separately from the secondary password text just above; both ids must be
      // present, and the text view is checked first.
      id = R.id.account_detail_information_secondary_password_view;
      LinearLayout accountDetailInformationSecondaryPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationSecondaryPasswordView == null) {
        break missingId;
      }

      id = R.id.account_detail_information_service_name;
      TextView accountDetailInformationServiceName = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationServiceName == null) {
        break missingId;
      }

      id = R.id.account_detail_information_service_name_layout;
      LinearLayout accountDetailInformationServiceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationServiceNameLayout == null) {
        break missingId;
      }

      // Last lookup; getting past it means all fifteen children were found.
      id = R.id.account_detail_information_top_desc;
      CommonImageView accountDetailInformationTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailInformationTopDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a root of another
      // type fails with ClassCastException instead of the missing-view error.
      return new HolderAccountDetailInformationBinding((ConstraintLayout) rootView,
          accountDetailCounterOffer, accountDetailGameView, accountDetailInformationAccountName,
          accountDetailInformationConsumeAmount, accountDetailInformationConsumeAmountLayout,
          accountDetailInformationCreateTime, accountDetailInformationCreateTimeLayout,
          accountDetailInformationGameName, accountDetailInformationImg,
          accountDetailInformationPrice, accountDetailInformationSecondaryPassword,
          accountDetailInformationSecondaryPasswordView, accountDetailInformationServiceName,
          accountDetailInformationServiceNameLayout, accountDetailInformationTopDesc);
    }
    // Reached only through a break, with id set to the first view that was not found;
    // getResourceName supplies its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
