/*
 * Binds the activity_my_report layout, whose root is a LinearLayout, to a RecyclerView, a title
 * bar and a tip TextView. The inflate overloads build the layout and pass it to bind. bind looks
 * up the three ids in order and either builds the binding or throws a NullPointerException naming
 * the first one that is missing.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityMyReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView topTip;

  public ActivityMyReportBinding(@NonNull LinearLayout root, @NonNull RecyclerView dataList,
      @NonNull GPGameTitleBar titleBar, @NonNull TextView topTip) {
    this.root = root;
    this.dataList = dataList;
    this.titleBar = titleBar;
    this.topTip = topTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachToRoot is false so the returned view is
    // the inflated root. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_my_report, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run as data list, title bar, then top tip. If the title bar and the tip are both
    // absent, only the title bar's id is reported.
    missingId: {
      id = R.id.my_report_data_list;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.my_report_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.my_report_top_tip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException after all three lookups have passed.
      return new ActivityMyReportBinding((LinearLayout) rootView, dataList, titleBar, topTip);
    }
    // Converts the failing numeric id into its resource name, so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
