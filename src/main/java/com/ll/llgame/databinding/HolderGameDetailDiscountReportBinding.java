/*
 * Binds the discount report row of the game detail rebate list. inflate builds the layout and
 * hands it to bind, which finds the report view by id and wraps it together with the root
 * FrameLayout. If the report view is missing, bind throws a NullPointerException naming the
 * missing id rather than returning a binding with a null field.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.widget.GameDetailDiscountReportView;

/**
 * Holds the discount report row of the game detail rebate list: a FrameLayout around the report
 * view.
 */
public final class HolderGameDetailDiscountReportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GameDetailDiscountReportView reportView;

  public HolderGameDetailDiscountReportBinding(@NonNull FrameLayout rootView,
      @NonNull GameDetailDiscountReportView reportView) {
    this.rootView = rootView;
    this.reportView = reportView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailDiscountReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameDetailDiscountReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The view is added
    // below only when attachToParent asks, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.holder_game_detail_discount_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameDetailDiscountReportBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and its id is reported.
    int id;
    missingId: {
      id = R.id.report_view;
      GameDetailDiscountReportView reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root view must be one.
      return new HolderGameDetailDiscountReportBinding((FrameLayout) rootView, reportView);
    }
    // getResourceName gives the full id name, such as package:id/report_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
