/*
 * Binds the three TextViews of one for-sale child row whose root is a RelativeLayout. inflate
 * creates the row and passes it to bind, which finds the views by id and stores them in public
 * final fields. bind fails with a NullPointerException naming the first id it cannot find, and
 * getRoot returns the row.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderAccountForSaleChildBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView childConsume;

  @NonNull
  public final TextView childName;

  @NonNull
  public final TextView childSellBtn;

  public HolderAccountForSaleChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView childConsume, @NonNull TextView childName, @NonNull TextView childSellBtn) {
    this.rootView = rootView;
    this.childConsume = childConsume;
    this.childName = childName;
    this.childSellBtn = childSellBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached and added to parent only when attachToParent is true, so a
   * true flag requires a non-null parent.
   */
  @NonNull
  public static HolderAccountForSaleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can create layout params for
    // the root from it.
    View root = inflater.inflate(R.layout.holder_account_for_sale_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up child_consume, child_name and child_sell_btn in order; the first null stops the
   * search and is the only id reported.
   */
  @NonNull
  public static HolderAccountForSaleChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.child_consume;
      TextView childConsume = ViewBindings.findChildViewById(rootView, id);
      if (childConsume == null) {
        break missingId;
      }

      id = R.id.child_name;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.child_sell_btn;
      TextView childSellBtn = ViewBindings.findChildViewById(rootView, id);
      if (childSellBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException once all
      // three views were found.
      return new HolderAccountForSaleChildBinding((RelativeLayout) rootView, childConsume, childName,
          childSellBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
