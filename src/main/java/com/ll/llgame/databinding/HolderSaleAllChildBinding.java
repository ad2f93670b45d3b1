/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root and seven
 * children found by id. The static bind method is the entry point. It looks up each child id in a
 * fixed order under the given root and stops at the first id that finds nothing, throwing with
 * that id's resource name. Otherwise it builds the object from the root and all seven views, which
 * it then only stores; getRoot returns the same root that was passed in.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

public final class HolderSaleAllChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView holderAccountForSaleCount;

  /**
   * Bound from the id holder_account_for_sale_group; like accountForSaleIcon, the field name drops
   * the id's holder prefix.
   */
  @NonNull
  public final LinearLayout accountForSaleGroup;

  @NonNull
  public final CommonImageView accountForSaleIcon;

  @NonNull
  public final TextView holderAccountForSaleName;

  @NonNull
  public final TextView holderAccountForSaleRequireMoney;

  @NonNull
  public final LinearLayout saleAccountContent;

  @NonNull
  public final LinearLayout saleAccountInfo;

  public HolderSaleAllChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView holderAccountForSaleCount, @NonNull LinearLayout accountForSaleGroup,
      @NonNull CommonImageView accountForSaleIcon, @NonNull TextView holderAccountForSaleName,
      @NonNull TextView holderAccountForSaleRequireMoney, @NonNull LinearLayout saleAccountContent,
      @NonNull LinearLayout saleAccountInfo) {
    this.rootView = rootView;
    this.holderAccountForSaleCount = holderAccountForSaleCount;
    this.accountForSaleGroup = accountForSaleGroup;
    this.accountForSaleIcon = accountForSaleIcon;
    this.holderAccountForSaleName = holderAccountForSaleName;
    this.holderAccountForSaleRequireMoney = holderAccountForSaleRequireMoney;
    this.saleAccountContent = saleAccountContent;
    this.saleAccountInfo = saleAccountInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order decides the message: the icon id is checked before the name id, so if both
   * are missing the exception names holder_account_for_sale_icon.
   */
  @NonNull
  public static HolderSaleAllChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every success path returns inside this block, so the code after it runs only after a break.
    missingId: {
      id = R.id.holder_account_for_sale_count;
      TextView holderAccountForSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (holderAccountForSaleCount == null) {
        break missingId;
      }

      id = R.id.holder_account_for_sale_group;
      LinearLayout accountForSaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountForSaleGroup == null) {
        break missingId;
      }

      id = R.id.holder_account_for_sale_icon;
      CommonImageView accountForSaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountForSaleIcon == null) {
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

      id = R.id.sale_account_content;
      LinearLayout saleAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (saleAccountContent == null) {
        break missingId;
      }

      id = R.id.sale_account_info;
      LinearLayout saleAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (saleAccountInfo == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a root that is not a LinearLayout
      // fails with ClassCastException, not the missing-view exception.
      return new HolderSaleAllChildBinding((LinearLayout) rootView, holderAccountForSaleCount,
          accountForSaleGroup, accountForSaleIcon, holderAccountForSaleName,
          holderAccountForSaleRequireMoney, saleAccountContent, saleAccountInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the entry in package:type/entry form, for example id/sale_account_info
    // when only the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
