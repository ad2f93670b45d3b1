/*
 * Gives typed access to view_voucher_detail, a FrameLayout tree whose sixteen required children
 * span amount, name and use-time texts, several images, a download progress bar, a supported-game
 * grid with its title, description and container, a scroll view and a bottom LinearLayout. inflate
 * builds the layout from the resource and passes its root to bind. bind looks up every child by ID
 * in alphabetical order of the IDs and returns a binding only when all sixteen are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first ID not found,
 * so a layout edit that drops one of these IDs fails at bind time.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.voucher.view.widget.VoucherSupportGameGridView;
import com.ll.llgame.view.widget.PriceTextView;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class ViewVoucherDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final PriceTextView voucherAmount;

  @NonNull
  public final TextView voucherAmountTips;

  @NonNull
  public final ImageView voucherBg;

  @NonNull
  public final DownloadProgressBar voucherDetailDownload;

  @NonNull
  public final VoucherSupportGameGridView voucherDetailSupportGame;

  @NonNull
  public final CommonImageView voucherGuideImage;

  @NonNull
  public final TextView voucherMoreGame;

  @NonNull
  public final TextView voucherName;

  @NonNull
  public final NestedScrollView voucherScrollView;

  @NonNull
  public final ExpandableTextView voucherSupportGameDesc;

  @NonNull
  public final TextView voucherSupportGameTitle;

  @NonNull
  public final FrameLayout voucherSupportLayout;

  @NonNull
  public final ImageView voucherUpgradeArrow;

  @NonNull
  public final TextView voucherUseTime;

  @NonNull
  public final TextView voucherUseTimeTitle;

  /**
   * Takes the sixteen children in the same order as the fields and stores them unchecked. A caller
   * building one directly must supply real views itself, because the NonNull annotations are not
   * enforced at run time.
   */
  public ViewVoucherDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull PriceTextView voucherAmount,
      @NonNull TextView voucherAmountTips, @NonNull ImageView voucherBg,
      @NonNull DownloadProgressBar voucherDetailDownload,
      @NonNull VoucherSupportGameGridView voucherDetailSupportGame,
      @NonNull CommonImageView voucherGuideImage, @NonNull TextView voucherMoreGame,
      @NonNull TextView voucherName, @NonNull NestedScrollView voucherScrollView,
      @NonNull ExpandableTextView voucherSupportGameDesc, @NonNull TextView voucherSupportGameTitle,
      @NonNull FrameLayout voucherSupportLayout, @NonNull ImageView voucherUpgradeArrow,
      @NonNull TextView voucherUseTime, @NonNull TextView voucherUseTimeTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.voucherAmount = voucherAmount;
    this.voucherAmountTips = voucherAmountTips;
    this.voucherBg = voucherBg;
    this.voucherDetailDownload = voucherDetailDownload;
    this.voucherDetailSupportGame = voucherDetailSupportGame;
    this.voucherGuideImage = voucherGuideImage;
    this.voucherMoreGame = voucherMoreGame;
    this.voucherName = voucherName;
    this.voucherScrollView = voucherScrollView;
    this.voucherSupportGameDesc = voucherSupportGameDesc;
    this.voucherSupportGameTitle = voucherSupportGameTitle;
    this.voucherSupportLayout = voucherSupportLayout;
    this.voucherUpgradeArrow = voucherUpgradeArrow;
    this.voucherUseTime = voucherUseTime;
    this.voucherUseTimeTitle = voucherUseTimeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params for the root; the attach happens through
    // addView, and that call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming exactly the
    // view that was not found.
    missingId: {
      id = R.id.bottom_layout;
      // The search runs through all descendants of the root, so each view may sit at any depth in
      // the tree, not only directly under the FrameLayout.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.voucher_amount;
      // The lookup's return type is inferred from the variable, so a view of another class under
      // this ID fails with ClassCastException on assignment rather than with the missing-ID
      // message; the same holds for every lookup below.
      PriceTextView voucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (voucherAmount == null) {
        break missingId;
      }

      id = R.id.voucher_amount_tips;
      TextView voucherAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (voucherAmountTips == null) {
        break missingId;
      }

      id = R.id.voucher_bg;
      ImageView voucherBg = ViewBindings.findChildViewById(rootView, id);
      if (voucherBg == null) {
        break missingId;
      }

      id = R.id.voucher_detail_download;
      DownloadProgressBar voucherDetailDownload = ViewBindings.findChildViewById(rootView, id);
      if (voucherDetailDownload == null) {
        break missingId;
      }

      id = R.id.voucher_detail_support_game;
      VoucherSupportGameGridView voucherDetailSupportGame = ViewBindings.findChildViewById(rootView, id);
      if (voucherDetailSupportGame == null) {
        break missingId;
      }

      id = R.id.voucher_guide_image;
      CommonImageView voucherGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherGuideImage == null) {
        break missingId;
      }

      id = R.id.voucher_more_game;
      TextView voucherMoreGame = ViewBindings.findChildViewById(rootView, id);
      if (voucherMoreGame == null) {
        break missingId;
      }

      id = R.id.voucher_name;
      TextView voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      id = R.id.voucher_scroll_view;
      NestedScrollView voucherScrollView = ViewBindings.findChildViewById(rootView, id);
      if (voucherScrollView == null) {
        break missingId;
      }

      id = R.id.voucher_support_game_desc;
      ExpandableTextView voucherSupportGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (voucherSupportGameDesc == null) {
        break missingId;
      }

      id = R.id.voucher_support_game_title;
      TextView voucherSupportGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherSupportGameTitle == null) {
        break missingId;
      }

      id = R.id.voucher_support_layout;
      FrameLayout voucherSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherSupportLayout == null) {
        break missingId;
      }

      id = R.id.voucher_upgrade_arrow;
      ImageView voucherUpgradeArrow = ViewBindings.findChildViewById(rootView, id);
      if (voucherUpgradeArrow == null) {
        break missingId;
      }

      id = R.id.voucher_use_time;
      TextView voucherUseTime = ViewBindings.findChildViewById(rootView, id);
      if (voucherUseTime == null) {
        break missingId;
      }

      id = R.id.voucher_use_time_title;
      TextView voucherUseTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherUseTimeTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root is cast to FrameLayout last, so a
      // wrong root type shows up only after every child has been found.
      return new ViewVoucherDetailBinding((FrameLayout) rootView, bottomLayout, voucherAmount,
          voucherAmountTips, voucherBg, voucherDetailDownload, voucherDetailSupportGame,
          voucherGuideImage, voucherMoreGame, voucherName, voucherScrollView,
          voucherSupportGameDesc, voucherSupportGameTitle, voucherSupportLayout, voucherUpgradeArrow,
          voucherUseTime, voucherUseTimeTitle);
    }
    // Example: with voucher_name absent, the first eight lookups pass and id is left at
    // voucher_name. The scroll view through the use-time title are never searched, and the message
    // holds the full name returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
