/*
 * Binds a ConstraintLayout list item whose children are a FlowLayout, a DiscountLabelView, a
 * CommonImageView, a LinearLayout and three TextViews, each held in a final field. inflate builds
 * the tree from its layout resource and hands the root to bind. bind looks every child up once,
 * then either returns a filled binding or throws naming the first id it could not find. The root
 * is stored twice, as rootView and as layoutRoot.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LlCommonWidgetGameListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout commonWidgetGameListBottomLayout;

  @NonNull
  public final DiscountLabelView commonWidgetGameListItemDiscount;

  @NonNull
  public final CommonImageView commonWidgetGameListItemIcon;

  @NonNull
  public final TextView commonWidgetGameListItemInfo;

  @NonNull
  public final LinearLayout commonWidgetGameListItemMidLayout;

  @NonNull
  public final TextView commonWidgetGameListItemName;

  @NonNull
  public final TextView commonWidgetGameListItemServerName;

  /**
   * Same object as rootView, because bind assigns both from the one root view rather than looking
   * this up by id.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  public LlCommonWidgetGameListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout commonWidgetGameListBottomLayout,
      @NonNull DiscountLabelView commonWidgetGameListItemDiscount,
      @NonNull CommonImageView commonWidgetGameListItemIcon,
      @NonNull TextView commonWidgetGameListItemInfo,
      @NonNull LinearLayout commonWidgetGameListItemMidLayout,
      @NonNull TextView commonWidgetGameListItemName,
      @NonNull TextView commonWidgetGameListItemServerName,
      @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.commonWidgetGameListBottomLayout = commonWidgetGameListBottomLayout;
    this.commonWidgetGameListItemDiscount = commonWidgetGameListItemDiscount;
    this.commonWidgetGameListItemIcon = commonWidgetGameListItemIcon;
    this.commonWidgetGameListItemInfo = commonWidgetGameListItemInfo;
    this.commonWidgetGameListItemMidLayout = commonWidgetGameListItemMidLayout;
    this.commonWidgetGameListItemName = commonWidgetGameListItemName;
    this.commonWidgetGameListItemServerName = commonWidgetGameListItemServerName;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attaching forced off, so the parent only supplies layout parameters, then adds
   * the root itself when attachToParent is true; bind runs either way. A true attachToParent needs
   * a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static LlCommonWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ll_common_widget_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven children in field order, from the bottom layout to the server name. If both
   * the info text and the name view are absent, the exception reports
   * common_widget_game_list_item_info and the later lookups never run. Each declared type comes
   * from the generic return of findChildViewById, so a view of another class under the right id
   * fails with ClassCastException at its assignment.
   */
  @NonNull
  public static LlCommonWidgetGameListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.common_widget_game_list_bottom_layout;
      FlowLayout commonWidgetGameListBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListBottomLayout == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_discount;
      DiscountLabelView commonWidgetGameListItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemDiscount == null) {
        break missingId;
      }

      id = R.id.common_widget_game_list_item_icon;
      CommonImageView commonWidgetGameListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetGameListItemIcon == null) {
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

      // The root serves as layoutRoot, so it is cast rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, after all seven lookups have passed.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      return new LlCommonWidgetGameListItemBinding((ConstraintLayout) rootView,
          commonWidgetGameListBottomLayout, commonWidgetGameListItemDiscount,
          commonWidgetGameListItemIcon, commonWidgetGameListItemInfo,
          commonWidgetGameListItemMidLayout, commonWidgetGameListItemName,
          commonWidgetGameListItemServerName, layoutRoot);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into a package:id/name string, and the failure is raised as a NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
