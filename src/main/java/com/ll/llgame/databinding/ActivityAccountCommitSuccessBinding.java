/*
 * Holds direct references to the views of the activity_account_commit_success layout so callers
 * reach them without repeated lookups. Both inflate methods build the view tree and pass its root
 * to bind. Bind finds each required child by ID, and if one is absent it throws a
 * NullPointerException naming it. Otherwise it builds the holder, whose getRoot returns the
 * LinearLayout root to be used as content.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityAccountCommitSuccessBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GPGameTitleBar accountCommitSuccessTitle;

  @NonNull
  public final TextView accountResultSetWechatBtn;

  @NonNull
  public final TextView accountResultWechatTips;

  @NonNull
  public final TextView backToExchangeTab;

  @NonNull
  public final ImageView exchangeQq;

  /**
   * Stores the references as given without checking them; bind is the path that ensures each one
   * is non-null before calling this.
   */
  public ActivityAccountCommitSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull GPGameTitleBar accountCommitSuccessTitle, @NonNull TextView accountResultSetWechatBtn,
      @NonNull TextView accountResultWechatTips, @NonNull TextView backToExchangeTab,
      @NonNull ImageView exchangeQq) {
    this.rootView = rootView;
    this.accountCommitSuccessTitle = accountCommitSuccessTitle;
    this.accountResultSetWechatBtn = accountResultSetWechatBtn;
    this.accountResultWechatTips = accountResultWechatTips;
    this.backToExchangeTab = backToExchangeTab;
    this.exchangeQq = exchangeQq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCommitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout
    // attributes on the root element are not applied to it at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCommitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching is done by hand below, so parent only supplies
    // layout params; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_account_commit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCommitSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from any lookup below skips the return and lands on the throw, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.account_commit_success_title;
      GPGameTitleBar accountCommitSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountCommitSuccessTitle == null) {
        break missingId;
      }

      id = R.id.account_result_set_wechat_btn;
      TextView accountResultSetWechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountResultSetWechatBtn == null) {
        break missingId;
      }

      id = R.id.account_result_wechat_tips;
      TextView accountResultWechatTips = ViewBindings.findChildViewById(rootView, id);
      if (accountResultWechatTips == null) {
        break missingId;
      }

      id = R.id.back_to_exchange_tab;
      TextView backToExchangeTab = ViewBindings.findChildViewById(rootView, id);
      if (backToExchangeTab == null) {
        break missingId;
      }

      id = R.id.exchange_qq;
      ImageView exchangeQq = ViewBindings.findChildViewById(rootView, id);
      if (exchangeQq == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when every child lookup succeeded.
      return new ActivityAccountCommitSuccessBinding((LinearLayout) rootView,
          accountCommitSuccessTitle, accountResultSetWechatBtn, accountResultWechatTips,
          backToExchangeTab, exchangeQq);
    }
    // getResourceName returns the full package:type/entry form, so a missing exchange_qq view is
    // reported by a name ending in id/exchange_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
