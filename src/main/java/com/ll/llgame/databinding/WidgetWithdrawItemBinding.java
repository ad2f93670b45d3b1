/*
 * Holds typed references to a withdraw option's amount and tag text views, under a
 * ConstraintLayout root. inflate inflates the layout without attaching it, adds it to the parent
 * when asked, then passes the root to bind. bind finds both children by id and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

/**
 * A view binding for the layout resource {@code R.layout.widget_withdraw_item}.
 */
public final class WidgetWithdrawItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView withdrawItemMoney;

  @NonNull
  public final TextView withdrawItemTag;

  public WidgetWithdrawItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView withdrawItemMoney, @NonNull TextView withdrawItemTag) {
    this.rootView = rootView;
    this.withdrawItemMoney = withdrawItemMoney;
    this.withdrawItemTag = withdrawItemTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWithdrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.widget_withdraw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWithdrawItemBinding bind(@NonNull View rootView) {
    int id;
    // The money view is looked up before the tag view. If both are missing, the message therefore
    // names the money id.
    missingId: {
      id = R.id.withdraw_item_money;
      TextView withdrawItemMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawItemMoney == null) {
        break missingId;
      }

      id = R.id.withdraw_item_tag;
      TextView withdrawItemTag = ViewBindings.findChildViewById(rootView, id);
      if (withdrawItemTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new WidgetWithdrawItemBinding((ConstraintLayout) rootView, withdrawItemMoney, withdrawItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
