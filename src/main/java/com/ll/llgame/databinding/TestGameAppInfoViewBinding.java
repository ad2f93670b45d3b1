/*
 * Binds a ConstraintLayout-rooted item layout with eight typed children: a FlowLayout, a
 * FrameLayout, a DiscountLabelView, a CommonImageView, three TextViews and a LinearLayout. inflate
 * creates the layout unattached, attaches it on request and delegates to bind. bind resolves the
 * children in a fixed order and stops at the first missing one with a NullPointerException naming
 * its resource. The root is exposed twice, as rootView and rootLayout, and both are the same
 * object. Several field names differ from their ids, e.g. bottomLayout comes from
 * common_widget_game_list_bottom_layout and itemIcon from common_widget_game_list_item_icon, so
 * trace views back to the XML by id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class TestGameAppInfoViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as rootLayout because bind passes the one cast
   * root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout bottomLayout;

  @NonNull
  public final FrameLayout discountLayout;

  @NonNull
  public final DiscountLabelView commonWidgetGameListItemDiscount;

  @NonNull
  public final CommonImageView itemIcon;

  @NonNull
  public final TextView commonWidgetGameListItemInfo;

  @NonNull
  public final LinearLayout commonWidgetGameListItemMidLayout;

  @NonNull
  public final TextView commonWidgetGameListItemName;

  @NonNull
  public final TextView commonWidgetGameListItemServerName;

  /**
   * Not looked up by id; bind obtains it by casting the root itself, so changes made through
   * rootLayout and rootView affect the same view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Takes views already resolved by bind and stores them as given, without lookups or null checks.
   */
  public TestGameAppInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout bottomLayout, @NonNull FrameLayout discountLayout,
      @NonNull DiscountLabelView commonWidgetGameListItemDiscount, @NonNull CommonImageView itemIcon,
      @NonNull TextView commonWidgetGameListItemInfo, @NonNull LinearLayout commonWidgetGameListItemMidLayout, @NonNull TextView commonWidgetGameListItemName,
      @NonNull TextView commonWidgetGameListItemServerName, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.discountLayout = discountLayout;
    this.commonWidgetGameListItemDiscount = commonWidgetGameListItemDiscount;
    this.itemIcon = itemIcon;
    this.commonWidgetGameListItemInfo = commonWidgetGameListItemInfo;
    this.commonWidgetGameListItemMidLayout = commonWidgetGameListItemMidLayout;
    this.commonWidgetGameListItemName = commonWidgetGameListItemName;
    this.commonWidgetGameListItemServerName = commonWidgetGameListItemServerName;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestGameAppInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters come from it; false keeps the view
    // detached until the optional addView below.
    View root = inflater.inflate(R.layout.test_game_app_info_view, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null parent with attachToParent set throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestGameAppInfoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.common_widget_game_list_bottom_layout;
      FlowLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_discount_layout;
      FrameLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_discount;
      // findChildViewById is generic, so the type check happens at this assignment: a view with
      // this id but another class throws ClassCastException rather than taking the missing-view
      // path.
      DiscountLabelView commonWidgetGameListItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemDiscount == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_icon;
      CommonImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_info;
      TextView commonWidgetGameListItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemInfo == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_mid_layout;
      LinearLayout commonWidgetGameListItemMidLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemMidLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_name;
      TextView commonWidgetGameListItemName = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemName == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_server_name;
      TextView commonWidgetGameListItemServerName = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemServerName == null) {
        break missingId;
      }

      // This cast runs only after all eight lookups succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new TestGameAppInfoViewBinding((ConstraintLayout) rootView, bottomLayout,
          discountLayout, commonWidgetGameListItemDiscount, itemIcon, commonWidgetGameListItemInfo, commonWidgetGameListItemMidLayout, commonWidgetGameListItemName, commonWidgetGameListItemServerName,
          rootLayout);
    }
    // The break leaves id at the lookup that returned null, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
