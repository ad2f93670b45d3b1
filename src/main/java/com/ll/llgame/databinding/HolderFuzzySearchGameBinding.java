/*
 * Binds the fuzzy search game holder layout, a LinearLayout root with a download progress button,
 * an H5 button, an icon, a name text and a discount label. bind looks up the five children by id
 * in that order and throws at the first missing one, naming it by resource name. Otherwise the
 * constructor stores all of them. The binding has no container field, so the root is reached only
 * through rootView or getRoot.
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
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class HolderFuzzySearchGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DownloadProgressBar fuzzySearchBtn;

  @NonNull
  public final TextView fuzzySearchH5Btn;

  @NonNull
  public final CommonImageView fuzzySearchIcon;

  @NonNull
  public final TextView fuzzySearchName;

  @NonNull
  public final DiscountLabelView gameDiscount;

  /**
   * Stores the given views without checking them. The non-null contract is kept only when the
   * instance comes from bind.
   */
  public HolderFuzzySearchGameBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadProgressBar fuzzySearchBtn, @NonNull TextView fuzzySearchH5Btn,
      @NonNull CommonImageView fuzzySearchIcon, @NonNull TextView fuzzySearchName,
      @NonNull DiscountLabelView gameDiscount) {
    this.rootView = rootView;
    this.fuzzySearchBtn = fuzzySearchBtn;
    this.fuzzySearchH5Btn = fuzzySearchH5Btn;
    this.fuzzySearchIcon = fuzzySearchIcon;
    this.fuzzySearchName = fuzzySearchName;
    this.gameDiscount = gameDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Needs all five ids under the root. The root's type is checked only by the cast in the return,
   * after every lookup has succeeded.
   */
  @NonNull
  public static HolderFuzzySearchGameBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failing lookup, so with several views missing only the first in
    // order is reported.
    missingId: {
      id = R.id.fuzzy_search_btn;
      // findChildViewById returns null for an absent id, and it fails with a ClassCastException if
      // the view exists but is not a DownloadProgressBar.
      DownloadProgressBar fuzzySearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (fuzzySearchBtn == null) {
        break missingId;
      }

      id = R.id.fuzzy_search_h5_btn;
      TextView fuzzySearchH5Btn = ViewBindings.findChildViewById(rootView, id);
      if (fuzzySearchH5Btn == null) {
        break missingId;
      }

      id = R.id.fuzzy_search_icon;
      CommonImageView fuzzySearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuzzySearchIcon == null) {
        break missingId;
      }

      id = R.id.fuzzy_search_name;
      TextView fuzzySearchName = ViewBindings.findChildViewById(rootView, id);
      if (fuzzySearchName == null) {
        break missingId;
      }

      id = R.id.game_discount;
      DiscountLabelView gameDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gameDiscount == null) {
        break missingId;
      }

      // Throws a ClassCastException here if the root is not a LinearLayout.
      return new HolderFuzzySearchGameBinding((LinearLayout) rootView, fuzzySearchBtn, fuzzySearchH5Btn,
          fuzzySearchIcon, fuzzySearchName, gameDiscount);
    }
    // Turns the saved numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
