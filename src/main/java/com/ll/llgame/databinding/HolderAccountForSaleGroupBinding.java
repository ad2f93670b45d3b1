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

/**
 * Typed view references for one item layout with a RelativeLayout root. Each field is set once, in
 * the constructor, and never reassigned.
 */
public final class HolderAccountForSaleGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout holderAccountContainer;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView requireMoney;

  public HolderAccountForSaleGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView count,
      @NonNull RelativeLayout holderAccountContainer, @NonNull CommonImageView icon,
      @NonNull TextView name, @NonNull TextView requireMoney) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.count = count;
    this.holderAccountContainer = holderAccountContainer;
    this.icon = icon;
    this.name = name;
    this.requireMoney = requireMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccountForSaleGroupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, after a break, id still names the view that
      // was not found.
      id = R.id.holder_account_for_sale_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.holder_account_for_sale_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // The container is the root itself, not a looked-up child, so this step cannot break out. A
      // root that is not a RelativeLayout fails here with ClassCastException instead.
      RelativeLayout holderAccountContainer = (RelativeLayout) rootView;

      id = R.id.holder_account_for_sale_icon;
      CommonImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.holder_account_for_sale_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.holder_account_for_sale_require_money;
      TextView requireMoney = ViewBindings.findChildViewById(rootView, id);
      if (requireMoney == null) {
        break missingId;
      }

      return new HolderAccountForSaleGroupBinding((RelativeLayout) rootView, arrow, count,
          holderAccountContainer, icon, name, requireMoney);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
