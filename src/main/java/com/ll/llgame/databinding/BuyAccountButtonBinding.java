/*
 * Binds buy_account_button, a FrameLayout holding a buy button, a countdown text and a
 * LinearLayout. inflate builds the tree and bind looks up the three children by id in a fixed
 * order, returning a binding only when all three are found and otherwise throwing with the
 * resource name of the first one missing.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class BuyAccountButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from buy_account_btn, so the field name does not match the id.
   */
  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView buyAccountCountDownText;

  @NonNull
  public final LinearLayout buyAccountView;

  public BuyAccountButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView buyButton,
      @NonNull TextView buyAccountCountDownText, @NonNull LinearLayout buyAccountView) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.buyAccountCountDownText = buyAccountCountDownText;
    this.buyAccountView = buyAccountView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyAccountButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are dropped by the inflater and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyAccountButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the button root; attaching, when asked,
    // is done by addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_account_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyAccountButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If buy_account_btn and buy_account_view are both missing, only buy_account_btn is named,
      // since it is looked up first.
      id = R.id.buy_account_btn;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buy_account_count_down_text;
      TextView buyAccountCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (buyAccountCountDownText == null) {
        break missingId;
      }

      id = R.id.buy_account_view;
      LinearLayout buyAccountView = ViewBindings.findChildViewById(rootView, id);
      if (buyAccountView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups pass.
      return new BuyAccountButtonBinding((FrameLayout) rootView, buyButton, buyAccountCountDownText,
          buyAccountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
