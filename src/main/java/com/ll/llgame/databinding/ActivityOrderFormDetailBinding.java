/*
 * Binds the activity_order_form_detail layout. Its FrameLayout root holds top and bottom
 * LinearLayout sections, a RecyclerView, a title bar, a copy TextView, an order-number TextView, a
 * BuyAccountButton and a service TextView. Both inflate methods build the tree and hand it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up the eight child
 * ids in a fixed order and builds the holder only when every lookup succeeds. At the first missing
 * id it stops and throws a NullPointerException naming that id.
 */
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
 * Every field is public and final, set once by the constructor from views that bind found.
 */
public final class ActivityOrderFormDetailBinding implements ViewBinding {
  /**
   * This root is typed as FrameLayout. bind casts the given root to it after all lookups, so the
   * layout's top element must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout orderFormDetailBottomLayout;

  @NonNull
  public final RecyclerView orderFormDetailRecyclerView;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView topCopyButton;

  @NonNull
  public final LinearLayout orderFormDetailTopLayout;

  @NonNull
  public final TextView orderFormDetailTopOrderNum;

  @NonNull
  public final BuyAccountButton tvOrderFormDetailBottomButton;

  @NonNull
  public final TextView tvOrderFormDetailServiceQq;

  /**
   * Takes the views in the same order bind finds them and stores them without checks.
   */
  public ActivityOrderFormDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout orderFormDetailBottomLayout, @NonNull RecyclerView orderFormDetailRecyclerView,
      @NonNull GPGameTitleBar titleBar, @NonNull TextView topCopyButton,
      @NonNull LinearLayout orderFormDetailTopLayout, @NonNull TextView orderFormDetailTopOrderNum,
      @NonNull BuyAccountButton tvOrderFormDetailBottomButton,
      @NonNull TextView tvOrderFormDetailServiceQq) {
    this.rootView = rootView;
    this.orderFormDetailBottomLayout = orderFormDetailBottomLayout;
    this.orderFormDetailRecyclerView = orderFormDetailRecyclerView;
    this.titleBar = titleBar;
    this.topCopyButton = topCopyButton;
    this.orderFormDetailTopLayout = orderFormDetailTopLayout;
    this.orderFormDetailTopOrderNum = orderFormDetailTopOrderNum;
    this.tvOrderFormDetailBottomButton = tvOrderFormDetailBottomButton;
    this.tvOrderFormDetailServiceQq = tvOrderFormDetailServiceQq;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: no container layout params and no attaching.
   */
  @NonNull
  public static ActivityOrderFormDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFormDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only shapes layout params.
    // Attaching, if asked for, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_form_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFormDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookup order is bottom layout, recycler view, title bar, copy button, top layout, order
    // number, bottom button, service view. So if both the title bar and the service view are
    // missing, id stops at order_form_detail_title_bar, and that is the only name reported.
    missingId: {
      id = R.id.order_form_detail_bottom_layout;
      LinearLayout orderFormDetailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderFormDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.order_form_detail_recycler_view;
      RecyclerView orderFormDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderFormDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.order_form_detail_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The field is named topCopyButton, but it is filled from order_form_detail_top_copy_btn.
      // Field names here do not always follow their ids, so check the id when renaming a field.
      id = R.id.order_form_detail_top_copy_btn;
      TextView topCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (topCopyButton == null) {
        break missingId;
      }

      id = R.id.order_form_detail_top_layout;
      LinearLayout orderFormDetailTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderFormDetailTopLayout == null) {
        break missingId;
      }

      id = R.id.order_form_detail_top_order_num;
      TextView orderFormDetailTopOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderFormDetailTopOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_form_detail_bottom_button;
      BuyAccountButton tvOrderFormDetailBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFormDetailBottomButton == null) {
        break missingId;
      }

      id = R.id.tv_order_form_detail_service_qq;
      TextView tvOrderFormDetailServiceQq = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFormDetailServiceQq == null) {
        break missingId;
      }

      // Reached only after all eight lookups found their views.
      return new ActivityOrderFormDetailBinding((FrameLayout) rootView, orderFormDetailBottomLayout, orderFormDetailRecyclerView,
          titleBar, topCopyButton, orderFormDetailTopLayout, orderFormDetailTopOrderNum, tvOrderFormDetailBottomButton,
          tvOrderFormDetailServiceQq);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
