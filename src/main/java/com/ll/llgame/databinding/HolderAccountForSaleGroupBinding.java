/*
 * Binds a RelativeLayout row to typed references for its arrow, count, icon, name and
 * required-money children, so callers avoid repeated id lookups. The static bind method looks up
 * each child under the given root in a fixed order. It stops at the first one not found and throws
 * with that id's resource name; otherwise it passes every reference to the constructor, which only
 * stores them. The root itself also serves as holderAccountContainer, so that field and rootView
 * refer to the same view.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

public final class HolderAccountForSaleGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView holderAccountForSaleCount;

  /**
   * Not a child lookup: bind fills this with the root view cast to RelativeLayout, so it is the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout holderAccountContainer;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final TextView holderAccountForSaleName;

  @NonNull
  public final TextView holderAccountForSaleRequireMoney;

  public HolderAccountForSaleGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView holderAccountForSaleCount,
      @NonNull RelativeLayout holderAccountContainer, @NonNull CommonImageView icon,
      @NonNull TextView holderAccountForSaleName, @NonNull TextView holderAccountForSaleRequireMoney) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.holderAccountForSaleCount = holderAccountForSaleCount;
    this.holderAccountContainer = holderAccountContainer;
    this.icon = icon;
    this.holderAccountForSaleName = holderAccountForSaleName;
    this.holderAccountForSaleRequireMoney = holderAccountForSaleRequireMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in declaration order and only the first absent id is reported. With the arrow
   * present but both count and name absent, the message names holder_account_for_sale_count, and
   * the name is never searched.
   */
  @NonNull
  public static HolderAccountForSaleGroupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.holder_account_for_sale_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.holder_account_for_sale_count;
      TextView holderAccountForSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (holderAccountForSaleCount == null) {
        break missingId;
      }

      // This casts rather than looks up. If the root is not a RelativeLayout, a ClassCastException
      // is thrown here instead of the missing-view error, but only after arrow and count were
      // found.
      RelativeLayout holderAccountContainer = (RelativeLayout) rootView;

      id = R.id.holder_account_for_sale_icon;
      CommonImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.holder_account_for_sale_name;
      TextView holderAccountForSaleName = ViewBindings.findChildViewById(rootView, id);
      if (holderAccountForSaleName == null) {
        break missingId;
      }

      id = R.id.holder_account_for_sale_require_money;
      TextView holderAccountForSaleRequireMoney = ViewBindings.findChildViewById(rootView, id);
      if (holderAccountForSaleRequireMoney == null) {
        break missingId;
      }

      return new HolderAccountForSaleGroupBinding((RelativeLayout) rootView, arrow, holderAccountForSaleCount,
          holderAccountContainer, icon, holderAccountForSaleName, holderAccountForSaleRequireMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
