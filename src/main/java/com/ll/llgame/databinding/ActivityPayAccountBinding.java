/*
 * Binds the activity_pay_account layout to typed fields for a pay button TextView, a RecyclerView
 * and a title bar under a FrameLayout root. inflate builds the tree and then calls bind. bind
 * checks account_pay_button, account_pay_rcy_view and account_pay_title_bar in that order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityPayAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView accountPayButton;

  @NonNull
  public final RecyclerView accountPayRcyView;

  @NonNull
  public final GPGameTitleBar titleBar;

  public ActivityPayAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView accountPayButton,
      @NonNull RecyclerView accountPayRcyView, @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.accountPayButton = accountPayButton;
    this.accountPayRcyView = accountPayRcyView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only on the next step; with attachToParent true,
    // a null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_pay_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each missing view breaks out with id still set to it. For example, if only
    // account_pay_rcy_view is missing, the button lookup succeeds, id is left at the recycler
    // view's id, and the exception names it.
    missingId: {
      id = R.id.account_pay_button;
      TextView accountPayButton = ViewBindings.findChildViewById(rootView, id);
      if (accountPayButton == null) {
        break missingId;
      }

      id = R.id.account_pay_rcy_view;
      RecyclerView accountPayRcyView = ViewBindings.findChildViewById(rootView, id);
      if (accountPayRcyView == null) {
        break missingId;
      }

      id = R.id.account_pay_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups have succeeded.
      return new ActivityPayAccountBinding((FrameLayout) rootView, accountPayButton, accountPayRcyView,
          titleBar);
    }
    // Produces the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
