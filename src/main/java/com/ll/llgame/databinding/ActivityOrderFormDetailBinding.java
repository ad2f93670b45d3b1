package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.exchange.view.widget.BuyAccountButton;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * Binding for activity_order_form_detail. Unlike the LinearLayout roots elsewhere here, this root
 * must be a FrameLayout.
 */
public final class ActivityOrderFormDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView topCopyButton;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView topOrderNum;

  @NonNull
  public final BuyAccountButton tvOrderFormDetailBottomButton;

  @NonNull
  public final TextView tvOrderFormDetailServiceQq;

  public ActivityOrderFormDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView recyclerView,
      @NonNull GPGameTitleBar titleBar, @NonNull TextView topCopyButton,
      @NonNull LinearLayout topLayout, @NonNull TextView topOrderNum,
      @NonNull BuyAccountButton tvOrderFormDetailBottomButton,
      @NonNull TextView tvOrderFormDetailServiceQq) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.topCopyButton = topCopyButton;
    this.topLayout = topLayout;
    this.topOrderNum = topOrderNum;
    this.tvOrderFormDetailBottomButton = tvOrderFormDetailBottomButton;
    this.tvOrderFormDetailServiceQq = tvOrderFormDetailServiceQq;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFormDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_order_form_detail, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFormDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first missing view ends the block and later ids are never looked up. Adding back one
    // reported view may expose the next missing one.
    missingId: {
      id = R.Id.order_form_detail_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.Id.order_form_detail_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.Id.order_form_detail_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.Id.order_form_detail_top_copy_btn;
      TextView topCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (topCopyButton == null) {
        break missingId;
      }

      id = R.Id.order_form_detail_top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.Id.order_form_detail_top_order_num;
      TextView topOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (topOrderNum == null) {
        break missingId;
      }

      // The view under this id must be a BuyAccountButton; any other type fails the assignment
      // with ClassCastException.
      id = R.Id.tv_order_form_detail_bottom_button;
      BuyAccountButton tvOrderFormDetailBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFormDetailBottomButton == null) {
        break missingId;
      }

      id = R.Id.tv_order_form_detail_service_qq;
      TextView tvOrderFormDetailServiceQq = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFormDetailServiceQq == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; a root of another type fails here even after all eight
      // children were found.
      return new ActivityOrderFormDetailBinding((FrameLayout) rootView, bottomLayout, recyclerView,
          titleBar, topCopyButton, topLayout, topOrderNum, tvOrderFormDetailBottomButton,
          tvOrderFormDetailServiceQq);
    }
    // Names the missing view by resource name so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
