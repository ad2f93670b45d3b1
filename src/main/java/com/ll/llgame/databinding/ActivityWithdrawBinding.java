/*
 * Holds typed references to the views of the activity_withdraw layout: a balance text, an amount
 * input, a grid of six WithdrawItem views, the withdraw button, tip texts and a title bar. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up every
 * required view beneath that root and hands them all to the constructor. If any lookup returns
 * null, bind throws before a binding exists, so an instance returned by bind has every field
 * filled.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.my_income.view.widget.WithdrawItem;
import com.ll.llgame.view.widget.EditTextWithClear;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * Every field is final, so a binding stays tied to the one view tree passed to bind; a new tree
 * needs a new binding.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; bind casts the passed view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView withdrawBalance;

  @NonNull
  public final LinearLayout withdrawContent;

  @NonNull
  public final GridLayout withdrawGrid;

  @NonNull
  public final EditTextWithClear withdrawInputMoney;

  /**
   * The six WithdrawItem fields map to withdraw_item1 through withdraw_item6 by number, and each
   * one is required by bind.
   */
  @NonNull
  public final WithdrawItem withdrawItem1;

  @NonNull
  public final WithdrawItem withdrawItem2;

  @NonNull
  public final WithdrawItem withdrawItem3;

  @NonNull
  public final WithdrawItem withdrawItem4;

  @NonNull
  public final WithdrawItem withdrawItem5;

  @NonNull
  public final WithdrawItem withdrawItem6;

  @NonNull
  public final TextView withdrawNowBtn;

  /**
   * Same object as rootView: bind takes it from the cast root instead of a lookup, so it has no id
   * of its own and can never be reported missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView withdrawTips;

  /**
   * Looked up under withdraw_title_bar, so the field name and the id differ; search by that id
   * when renaming it in the layout.
   */
  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView withdrawUpgradeTips;

  @NonNull
  public final LinearLayout withdrawUpgradeTipsLayout;

  /**
   * Only stores the references and checks nothing, so a caller other than bind must supply views
   * from one tree.
   */
  public ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextView withdrawBalance, @NonNull LinearLayout withdrawContent,
      @NonNull GridLayout withdrawGrid, @NonNull EditTextWithClear withdrawInputMoney,
      @NonNull WithdrawItem withdrawItem1, @NonNull WithdrawItem withdrawItem2,
      @NonNull WithdrawItem withdrawItem3, @NonNull WithdrawItem withdrawItem4,
      @NonNull WithdrawItem withdrawItem5, @NonNull WithdrawItem withdrawItem6,
      @NonNull TextView withdrawNowBtn, @NonNull LinearLayout rootLayout,
      @NonNull TextView withdrawTips, @NonNull GPGameTitleBar titleBar, @NonNull TextView withdrawUpgradeTips,
      @NonNull LinearLayout withdrawUpgradeTipsLayout) {
    this.rootView = rootView;
    this.withdrawBalance = withdrawBalance;
    this.withdrawContent = withdrawContent;
    this.withdrawGrid = withdrawGrid;
    this.withdrawInputMoney = withdrawInputMoney;
    this.withdrawItem1 = withdrawItem1;
    this.withdrawItem2 = withdrawItem2;
    this.withdrawItem3 = withdrawItem3;
    this.withdrawItem4 = withdrawItem4;
    this.withdrawItem5 = withdrawItem5;
    this.withdrawItem6 = withdrawItem6;
    this.withdrawNowBtn = withdrawNowBtn;
    this.rootLayout = rootLayout;
    this.withdrawTips = withdrawTips;
    this.titleBar = titleBar;
    this.withdrawUpgradeTips = withdrawUpgradeTips;
    this.withdrawUpgradeTipsLayout = withdrawUpgradeTipsLayout;
  }

  /**
   * Returns the same LinearLayout object that rootLayout holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has nothing to resolve the root's layout_ attributes
    // against, so they are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params and the returned view is the layout root, not the parent; attaching is then done by
    // addView.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so a parent
    // is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still holds the id of the
    // view that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw; reaching
    // its end is only possible by returning.
    missingId: {
      id = R.id.withdraw_balance;
      TextView withdrawBalance = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBalance == null) {
        break missingId;
      }

      id = R.id.withdraw_content;
      LinearLayout withdrawContent = ViewBindings.findChildViewById(rootView, id);
      if (withdrawContent == null) {
        break missingId;
      }

      id = R.id.withdraw_grid;
      GridLayout withdrawGrid = ViewBindings.findChildViewById(rootView, id);
      if (withdrawGrid == null) {
        break missingId;
      }

      id = R.id.withdraw_input_money;
      EditTextWithClear withdrawInputMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInputMoney == null) {
        break missingId;
      }

      id = R.id.withdraw_item1;
      WithdrawItem withdrawItem1 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawItem1 == null) {
        break missingId;
      }

      id = R.id.withdraw_item2;
      WithdrawItem withdrawItem2 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawItem2 == null) {
        break missingId;
      }

      id = R.id.withdraw_item3;
      WithdrawItem withdrawItem3 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawItem3 == null) {
        break missingId;
      }

      id = R.id.withdraw_item4;
      WithdrawItem withdrawItem4 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawItem4 == null) {
        break missingId;
      }

      id = R.id.withdraw_item5;
      WithdrawItem withdrawItem5 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawItem5 == null) {
        break missingId;
      }

      id = R.id.withdraw_item6;
      WithdrawItem withdrawItem6 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawItem6 == null) {
        break missingId;
      }

      id = R.id.withdraw_now_btn;
      TextView withdrawNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNowBtn == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, so a root that is not a LinearLayout raises
      // ClassCastException after the earlier views were found and before the later ones are
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.withdraw_tips;
      TextView withdrawTips = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTips == null) {
        break missingId;
      }

      id = R.id.withdraw_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.withdraw_upgrade_tips;
      TextView withdrawUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (withdrawUpgradeTips == null) {
        break missingId;
      }

      id = R.id.withdraw_upgrade_tips_layout;
      LinearLayout withdrawUpgradeTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawUpgradeTipsLayout == null) {
        break missingId;
      }

      return new ActivityWithdrawBinding((LinearLayout) rootView, withdrawBalance, withdrawContent,
          withdrawGrid, withdrawInputMoney, withdrawItem1, withdrawItem2, withdrawItem3,
          withdrawItem4, withdrawItem5, withdrawItem6, withdrawNowBtn, rootLayout, withdrawTips,
          titleBar, withdrawUpgradeTips, withdrawUpgradeTipsLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a failed
    // withdraw_tips lookup yields a message ending in id/withdraw_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception at bind time, not as a null field read later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
