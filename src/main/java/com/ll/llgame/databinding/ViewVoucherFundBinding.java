/*
 * Gives typed access to view_voucher_fund, a LinearLayout row with a leading icon, a title, a
 * subtitle, a price-or-time text and a trailing image. inflate builds the layout and hands the
 * root to bind. bind looks up the five children by ID in order and throws with the resource name
 * of the first one missing. The root is stored twice, as rootView and container.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ViewVoucherFundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icVoucherFund;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvVoucherFundPriceOrTime;

  @NonNull
  public final TextView tvVoucherFundSubTitle;

  @NonNull
  public final TextView tvVoucherFundTitle;

  @NonNull
  public final ImageView tvVoucherRight;

  /**
   * Stores its arguments unchecked; when built by bind, rootView and container receive the same
   * object.
   */
  public ViewVoucherFundBinding(@NonNull LinearLayout rootView, @NonNull ImageView icVoucherFund,
      @NonNull LinearLayout container, @NonNull TextView tvVoucherFundPriceOrTime, @NonNull TextView tvVoucherFundSubTitle,
      @NonNull TextView tvVoucherFundTitle, @NonNull ImageView tvVoucherRight) {
    this.rootView = rootView;
    this.icVoucherFund = icVoucherFund;
    this.container = container;
    this.tvVoucherFundPriceOrTime = tvVoucherFundPriceOrTime;
    this.tvVoucherFundSubTitle = tvVoucherFundSubTitle;
    this.tvVoucherFundTitle = tvVoucherFundTitle;
    this.tvVoucherRight = tvVoucherRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching it; the addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_voucher_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherFundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_voucher_fund;
      ImageView icVoucherFund = ViewBindings.findChildViewById(rootView, id);
      if (icVoucherFund == null) {
        break missingId;
      }

      // The root is cast, because the child search does not include it. A root that is not a
      // LinearLayout throws ClassCastException here, before the price-or-time lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_voucher_fund_price_or_time;
      TextView tvVoucherFundPriceOrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherFundPriceOrTime == null) {
        break missingId;
      }

      id = R.id.tv_voucher_fund_sub_title;
      TextView tvVoucherFundSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherFundSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_voucher_fund_title;
      TextView tvVoucherFundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherFundTitle == null) {
        break missingId;
      }

      id = R.id.tv_voucher_right;
      // tv_voucher_right must resolve to an ImageView; a view of another class under that ID fails
      // with ClassCastException on this assignment.
      ImageView tvVoucherRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherRight == null) {
        break missingId;
      }

      // The single cast root is passed for both rootView and container, so the two fields always
      // hold the same object when built here.
      return new ViewVoucherFundBinding(container, icVoucherFund, container,
          tvVoucherFundPriceOrTime, tvVoucherFundSubTitle, tvVoucherFundTitle, tvVoucherRight);
    }
    // Example: if only tv_voucher_fund_sub_title is missing, the icon and price-or-time lookups
    // pass, id names the subtitle, and the title and right-image lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
