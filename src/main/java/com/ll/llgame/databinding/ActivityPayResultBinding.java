/*
 * Binds the activity_pay_result layout: a LinearLayout root with a tips TextView, a title bar and
 * two more TextViews. inflate builds the tree and passes it to bind. bind looks up
 * pay_succeed_tips, pay_succeed_title_bar, pay_succeed_view_account_detail and
 * pay_succeed_view_account_explanation in that order. It builds the holder only when all four are
 * found and otherwise throws a NullPointerException naming the first missing id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView paySucceedTips;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView viewAccountDetail;

  @NonNull
  public final TextView viewAccountExplanation;

  /**
   * Stores each view as given; bind guarantees each one was found before calling this.
   */
  public ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView paySucceedTips,
      @NonNull GPGameTitleBar titleBar, @NonNull TextView viewAccountDetail,
      @NonNull TextView viewAccountExplanation) {
    this.rootView = rootView;
    this.paySucceedTips = paySucceedTips;
    this.titleBar = titleBar;
    this.viewAccountDetail = viewAccountDetail;
    this.viewAccountExplanation = viewAccountExplanation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens on the next step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order listed. If both detail views are missing, id stops at
    // pay_succeed_view_account_detail, because the explanation lookup is never reached.
    missingId: {
      id = R.id.pay_succeed_tips;
      TextView paySucceedTips = ViewBindings.findChildViewById(rootView, id);
      if (paySucceedTips == null) {
        break missingId;
      }

      id = R.id.pay_succeed_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.pay_succeed_view_account_detail;
      TextView viewAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountDetail == null) {
        break missingId;
      }

      id = R.id.pay_succeed_view_account_explanation;
      TextView viewAccountExplanation = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountExplanation == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout for this cast to
      // pass.
      return new ActivityPayResultBinding((LinearLayout) rootView, paySucceedTips, titleBar,
          viewAccountDetail, viewAccountExplanation);
    }
    // Maps the failing id to its resource name, so the message names the exact view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
