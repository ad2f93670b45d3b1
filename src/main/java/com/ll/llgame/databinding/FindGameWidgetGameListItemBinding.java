/*
 * Wraps find_game_widget_game_list_item, exposing a CommonImageView icon, a DiscountLabelView,
 * name, server-name and info TextViews, a middle LinearLayout and a bottom FlowLayout as typed
 * fields. inflate only creates the tree and optionally attaches it before delegating to bind. bind
 * resolves the seven children by id in a fixed order, stops at the first one absent and reports it
 * by resource name. On success it passes the root twice, as rootView and as container.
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

public final class FindGameWidgetGameListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from R.id.find_game_widget_game_list_bottom_layout, whose name differs from the field
   * name; the view there must be a FlowLayout (or subclass).
   */
  @NonNull
  public final FlowLayout bottomLayout;

  /**
   * Must be declared in the layout as DiscountLabelView or a subclass; this binding holds only the
   * reference and does not resolve that widget's own children.
   */
  @NonNull
  public final DiscountLabelView findGameWidgetGameListItemDiscount;

  @NonNull
  public final CommonImageView findGameWidgetGameListItemIcon;

  @NonNull
  public final TextView findGameWidgetGameListItemInfo;

  @NonNull
  public final LinearLayout findGameWidgetGameListItemMidLayout;

  @NonNull
  public final TextView findGameWidgetGameListItemName;

  @NonNull
  public final TextView findGameWidgetGameListItemServerName;

  /**
   * The same object as rootView, so changes made through either field are visible through the
   * other.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The nine parameters are positional. info, name and server name are all TextViews and could be
   * swapped without a compile error, so the order must match the call in bind.
   */
  public FindGameWidgetGameListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout bottomLayout, @NonNull DiscountLabelView findGameWidgetGameListItemDiscount,
      @NonNull CommonImageView findGameWidgetGameListItemIcon, @NonNull TextView findGameWidgetGameListItemInfo,
      @NonNull LinearLayout findGameWidgetGameListItemMidLayout, @NonNull TextView findGameWidgetGameListItemName,
      @NonNull TextView findGameWidgetGameListItemServerName, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.findGameWidgetGameListItemDiscount = findGameWidgetGameListItemDiscount;
    this.findGameWidgetGameListItemIcon = findGameWidgetGameListItemIcon;
    this.findGameWidgetGameListItemInfo = findGameWidgetGameListItemInfo;
    this.findGameWidgetGameListItemMidLayout = findGameWidgetGameListItemMidLayout;
    this.findGameWidgetGameListItemName = findGameWidgetGameListItemName;
    this.findGameWidgetGameListItemServerName = findGameWidgetGameListItemServerName;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindGameWidgetGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching afterwards keeps root as the
    // ConstraintLayout that bind casts. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.find_game_widget_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindGameWidgetGameListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; a missing one is reported by its resource name.
    int id;
    // A break jumps past the return with id still set to the child that failed, e.g.
    // R.id.find_game_widget_game_list_item_icon when the bottom layout and discount view were
    // found but the icon was not.
    missingId: {
      id = R.id.find_game_widget_game_list_bottom_layout;
      FlowLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.find_game_widget_game_list_item_discount;
      // The local's declared type adds a cast, so a view of another class under this id throws a
      // ClassCastException rather than taking the missing-view path.
      DiscountLabelView findGameWidgetGameListItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (findGameWidgetGameListItemDiscount == null) {
        break missingId;
      }

      id = R.id.find_game_widget_game_list_item_icon;
      CommonImageView findGameWidgetGameListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (findGameWidgetGameListItemIcon == null) {
        break missingId;
      }

      id = R.id.find_game_widget_game_list_item_info;
      TextView findGameWidgetGameListItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (findGameWidgetGameListItemInfo == null) {
        break missingId;
      }

      id = R.id.find_game_widget_game_list_item_mid_layout;
      LinearLayout findGameWidgetGameListItemMidLayout = ViewBindings.findChildViewById(rootView, id);
      if (findGameWidgetGameListItemMidLayout == null) {
        break missingId;
      }

      id = R.id.find_game_widget_game_list_item_name;
      TextView findGameWidgetGameListItemName = ViewBindings.findChildViewById(rootView, id);
      if (findGameWidgetGameListItemName == null) {
        break missingId;
      }

      id = R.id.find_game_widget_game_list_item_server_name;
      TextView findGameWidgetGameListItemServerName = ViewBindings.findChildViewById(rootView, id);
      if (findGameWidgetGameListItemServerName == null) {
        break missingId;
      }

      // The root view itself is also exposed as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Reached only when all seven lookups succeed; both this cast and the container cast require
      // the layout root to be a ConstraintLayout.
      return new FindGameWidgetGameListItemBinding((ConstraintLayout) rootView, bottomLayout,
          findGameWidgetGameListItemDiscount, findGameWidgetGameListItemIcon, findGameWidgetGameListItemInfo, findGameWidgetGameListItemMidLayout, findGameWidgetGameListItemName, findGameWidgetGameListItemServerName, container);
    }
    // Converts the stored id into its "package:id/entry" name, so the exception names the layout
    // entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
