/*
 * Binds the game_detail_dialog_price_protect_introduction layout and exposes its parts under
 * shorter names than the layout ids: discountReport, contentContainer, titleText and webView. The
 * constructor's parameters keep id-based names and map one to one, in order, onto those fields.
 * bind finds the discount report, title and web view by id and takes contentContainer from the
 * root itself, so contentContainer and rootView are the same LinearLayout. A missing id ends in a
 * NullPointerException naming it.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.widget.GameDetailDiscountReportView;
import com.ll.llgame.view.widget.ExWebView;

public final class GameDetailDialogPriceProtectIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameDetailDiscountReportView discountReport;

  /**
   * Same object as rootView, so anything done to it is done to the root.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ExWebView webView;

  /**
   * Parameter names follow the layout ids while fields use short names; for example
   * gameDetailDialogPriceProtectIntroductionWebview is stored in webView.
   */
  public GameDetailDialogPriceProtectIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull GameDetailDiscountReportView gameDetailDialogPriceProtectIntroductionDiscountReport,
      @NonNull LinearLayout gameDetailDialogPriceProtectIntroductionLayout,
      @NonNull TextView gameDetailDialogPriceProtectIntroductionTitle,
      @NonNull ExWebView gameDetailDialogPriceProtectIntroductionWebview) {
    this.rootView = rootView;
    this.discountReport = gameDetailDialogPriceProtectIntroductionDiscountReport;
    this.contentContainer = gameDetailDialogPriceProtectIntroductionLayout;
    this.titleText = gameDetailDialogPriceProtectIntroductionTitle;
    this.webView = gameDetailDialogPriceProtectIntroductionWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailDialogPriceProtectIntroductionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the attach step is skipped and nothing is
    // called on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailDialogPriceProtectIntroductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, not parent.
    View root = inflater.inflate(R.layout.game_detail_dialog_price_protect_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailDialogPriceProtectIntroductionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.game_detail_dialog_price_protect_introduction_discount_report;
      GameDetailDiscountReportView gameDetailDialogPriceProtectIntroductionDiscountReport = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailDialogPriceProtectIntroductionDiscountReport == null) {
        break missingId;
      }

      // A cast, not a lookup, since findChildViewById skips the root; it runs after the
      // discount-report lookup, so a missing report is reported before a wrong root type could
      // throw ClassCastException.
      LinearLayout gameDetailDialogPriceProtectIntroductionLayout = (LinearLayout) rootView;

      id = R.id.game_detail_dialog_price_protect_introduction_title;
      TextView gameDetailDialogPriceProtectIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailDialogPriceProtectIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.game_detail_dialog_price_protect_introduction_webview;
      ExWebView gameDetailDialogPriceProtectIntroductionWebview = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailDialogPriceProtectIntroductionWebview == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is passed both as rootView and as
      // the already-cast container.
      return new GameDetailDialogPriceProtectIntroductionBinding((LinearLayout) rootView,
          gameDetailDialogPriceProtectIntroductionDiscountReport, gameDetailDialogPriceProtectIntroductionLayout,
          gameDetailDialogPriceProtectIntroductionTitle, gameDetailDialogPriceProtectIntroductionWebview);
    }
    // The message uses the package:type/name form of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
