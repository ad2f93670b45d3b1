/*
 * Binds the activity_recharge layout to fifteen typed view references, fourteen of them besides
 * the root. inflate creates the tree and passes its top view to bind, which looks up thirteen
 * views by ID beneath the root in a fixed order. bind then takes one more field straight from the
 * root and builds the instance. The first lookup that finds nothing ends the search and raises a
 * NullPointerException naming that ID, so no partly bound object is returned.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.EditTextWithClear;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * When built through bind, rootView and rootLayoutCopy refer to the same top-level LinearLayout.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityRechargeChannelRecyclerView;

  @NonNull
  public final NestedScrollView activityRechargeContent;

  /**
   * The six amount views are separate fields rather than a collection, and bind looks them up in
   * the order 100, 1000, 2000, 50, 500, 80, following their IDs as text rather than by number.
   */
  @NonNull
  public final TextView activityRechargeMoneyItem100;

  @NonNull
  public final TextView activityRechargeMoneyItem1000;

  @NonNull
  public final TextView activityRechargeMoneyItem2000;

  @NonNull
  public final TextView activityRechargeMoneyItem50;

  @NonNull
  public final TextView activityRechargeMoneyItem500;

  @NonNull
  public final TextView activityRechargeMoneyItem80;

  @NonNull
  public final TextView activityRechargeMyMoneyInfo;

  @NonNull
  public final GPGameTitleBar activityRechargeTitleBar;

  @NonNull
  public final EditTextWithClear etWithClearRechargeInputAmount;

  /**
   * Taken from the root without any lookup, so bind never reports it missing; it is the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout rootLayoutCopy;

  @NonNull
  public final TextView tvRechargeMyBalanceTips;

  @NonNull
  public final TextView tvRechargeTips;

  public ActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityRechargeChannelRecyclerView,
      @NonNull NestedScrollView activityRechargeContent,
      @NonNull TextView activityRechargeMoneyItem100,
      @NonNull TextView activityRechargeMoneyItem1000,
      @NonNull TextView activityRechargeMoneyItem2000,
      @NonNull TextView activityRechargeMoneyItem50,
      @NonNull TextView activityRechargeMoneyItem500, @NonNull TextView activityRechargeMoneyItem80,
      @NonNull TextView activityRechargeMyMoneyInfo,
      @NonNull GPGameTitleBar activityRechargeTitleBar,
      @NonNull EditTextWithClear etWithClearRechargeInputAmount,
      @NonNull LinearLayout rootLayoutCopy, @NonNull TextView tvRechargeMyBalanceTips,
      @NonNull TextView tvRechargeTips) {
    this.rootView = rootView;
    this.activityRechargeChannelRecyclerView = activityRechargeChannelRecyclerView;
    this.activityRechargeContent = activityRechargeContent;
    this.activityRechargeMoneyItem100 = activityRechargeMoneyItem100;
    this.activityRechargeMoneyItem1000 = activityRechargeMoneyItem1000;
    this.activityRechargeMoneyItem2000 = activityRechargeMoneyItem2000;
    this.activityRechargeMoneyItem50 = activityRechargeMoneyItem50;
    this.activityRechargeMoneyItem500 = activityRechargeMoneyItem500;
    this.activityRechargeMoneyItem80 = activityRechargeMoneyItem80;
    this.activityRechargeMyMoneyInfo = activityRechargeMyMoneyInfo;
    this.activityRechargeTitleBar = activityRechargeTitleBar;
    this.etWithClearRechargeInputAmount = etWithClearRechargeInputAmount;
    this.rootLayoutCopy = rootLayoutCopy;
    this.tvRechargeMyBalanceTips = tvRechargeMyBalanceTips;
    this.tvRechargeTips = tvRechargeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the top view is inflated without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes inflate return the layout's own top view while
    // generating layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // Runs only when requested; parent must then be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported below.
    int id;
    // A break here skips straight to the throw after the block; the return inside it is reached
    // only after all thirteen lookups succeed.
    missingId: {
      id = R.id.activity_recharge_channel_recycler_view;
      // The lookup's generic return is cast to RecyclerView on assignment, so a different view
      // type under this ID throws ClassCastException.
      RecyclerView activityRechargeChannelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityRechargeChannelRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_recharge_content;
      NestedScrollView activityRechargeContent = ViewBindings.findChildViewById(rootView, id);
      if (activityRechargeContent == null) {
        break missingId;
      }

      id = R.id.activity_recharge_money_item_100;
      TextView activityRechargeMoneyItem100 = ViewBindings.findChildViewById(rootView, id);
      if (activityRechargeMoneyItem100 == null) {
        break missingId;
      }

      id = R.id.activity_recharge_money_item_1000;
      TextView activityRechargeMoneyItem1000 = ViewBindings.findChildViewById(rootView, id);
      if (activityRechargeMoneyItem1000 == null) {
        break missingId;
      }

      id = R.id.activity_recharge_money_item_2000;
      TextView activityRechargeMoneyItem2000 = ViewBindings.findChildViewById(rootView, id);
      if (activityRechargeMoneyItem2000 == null) {
        break missingId;
      }

      // Example: if both the 50 and 80 items are absent, the 50 lookup runs first and its ID is
      // the one reported.
      id = R.id.activity_recharge_money_item_50;
      TextView activityRechargeMoneyItem50 = ViewBindings.findChildViewById(rootView, id);
      if (activityRechargeMoneyItem50 == null) {
        break missingId;
      }

      id = R.id.activity_recharge_money_item_500;
      TextView activityRechargeMoneyItem500 = ViewBindings.findChildViewById(rootView, id);
      if (activityRechargeMoneyItem500 == null) {
        break missingId;
      }

      id = R.id.activity_recharge_money_item_80;
      TextView activityRechargeMoneyItem80 = ViewBindings.findChildViewById(rootView, id);
      if (activityRechargeMoneyItem80 == null) {
        break missingId;
      }

      id = R.id.activity_recharge_my_money_info;
      TextView activityRechargeMyMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityRechargeMyMoneyInfo == null) {
        break missingId;
      }

      id = R.id.activity_recharge_title_bar;
      GPGameTitleBar activityRechargeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (activityRechargeTitleBar == null) {
        break missingId;
      }

      id = R.id.et_with_clear_recharge_input_amount;
      EditTextWithClear etWithClearRechargeInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithClearRechargeInputAmount == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their subtrees, so a field
      // standing for the root must come from rootView directly; the cast throws ClassCastException
      // if the top view is not a LinearLayout.
      LinearLayout rootLayoutCopy = (LinearLayout) rootView;

      id = R.id.tv_recharge_my_balance_tips;
      TextView tvRechargeMyBalanceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMyBalanceTips == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tips;
      TextView tvRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTips == null) {
        break missingId;
      }

      // Thirteen of these arguments were null-checked above; the root goes in twice, once cast as
      // rootView and once as rootLayoutCopy.
      return new ActivityRechargeBinding((LinearLayout) rootView, activityRechargeChannelRecyclerView,
          activityRechargeContent, activityRechargeMoneyItem100, activityRechargeMoneyItem1000,
          activityRechargeMoneyItem2000, activityRechargeMoneyItem50, activityRechargeMoneyItem500,
          activityRechargeMoneyItem80, activityRechargeMyMoneyInfo, activityRechargeTitleBar,
          etWithClearRechargeInputAmount, rootLayoutCopy, tvRechargeMyBalanceTips, tvRechargeTips);
    }
    // getResourceName gives the ID as package:id/name, so a missing amount input is reported as a
    // name ending in id/et_with_clear_recharge_input_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
