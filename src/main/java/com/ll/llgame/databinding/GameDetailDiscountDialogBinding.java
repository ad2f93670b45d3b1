/*
 * Binds the game_detail_discount_dialog layout, a LinearLayout root with a discount text, a
 * discount report view and a title text. inflate inflates the layout detached and, when asked,
 * adds it to the parent, then calls bind. bind looks up the three ids in order and either throws a
 * NullPointerException naming the first missing one or builds the binding.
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

public final class GameDetailDiscountDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id game_detail_discount_dialog_discount; the field name differs from
   * that id and from the constructor parameter.
   */
  @NonNull
  public final TextView discountText;

  @NonNull
  public final GameDetailDiscountReportView discountReport;

  @NonNull
  public final TextView gameDetailDiscountDialogTitle;

  /**
   * Maps gameDetailDiscountDialogDiscount to discountText and
   * gameDetailDiscountDialogDiscountReport to discountReport; only the title keeps its id-based
   * name.
   */
  public GameDetailDiscountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameDetailDiscountDialogDiscount,
      @NonNull GameDetailDiscountReportView gameDetailDiscountDialogDiscountReport,
      @NonNull TextView gameDetailDiscountDialogTitle) {
    this.rootView = rootView;
    this.discountText = gameDetailDiscountDialogDiscount;
    this.discountReport = gameDetailDiscountDialogDiscountReport;
    this.gameDetailDiscountDialogTitle = gameDetailDiscountDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailDiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false skips the addView branch, so the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailDiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself, and attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.game_detail_discount_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailDiscountDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.game_detail_discount_dialog_discount;
      // If this text is absent, id stays at its id and neither of the next two lookups runs.
      TextView gameDetailDiscountDialogDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailDiscountDialogDiscount == null) {
        break missingId;
      }

      id = R.id.game_detail_discount_dialog_discount_report;
      GameDetailDiscountReportView gameDetailDiscountDialogDiscountReport = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailDiscountDialogDiscountReport == null) {
        break missingId;
      }

      id = R.id.game_detail_discount_dialog_title;
      TextView gameDetailDiscountDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailDiscountDialogTitle == null) {
        break missingId;
      }

      // rootView is not looked up; it is the view passed to bind, cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new GameDetailDiscountDialogBinding((LinearLayout) rootView,
          gameDetailDiscountDialogDiscount, gameDetailDiscountDialogDiscountReport,
          gameDetailDiscountDialogTitle);
    }
    // getResourceName turns the failed id into its package:type/name form and throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
