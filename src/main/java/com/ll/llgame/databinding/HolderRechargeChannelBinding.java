/*
 * Holds the icon, name and right-hand image views of one recharge channel row rooted in a
 * RelativeLayout. bind finds the three children under a given root in that order, casts the root
 * and builds the binding, and getRoot returns the stored root. A missing child ends bind with a
 * NullPointerException naming the first id not found.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderRechargeChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView holderRechargeChannelIcon;

  @NonNull
  public final TextView holderRechargeChannelName;

  @NonNull
  public final ImageView ivHolderRechargeRight;

  /**
   * Assigns the views without any checks; only bind confirms that they exist under the root.
   */
  public HolderRechargeChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView holderRechargeChannelIcon, @NonNull TextView holderRechargeChannelName,
      @NonNull ImageView ivHolderRechargeRight) {
    this.rootView = rootView;
    this.holderRechargeChannelIcon = holderRechargeChannelIcon;
    this.holderRechargeChannelName = holderRechargeChannelName;
    this.ivHolderRechargeRight = ivHolderRechargeRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRechargeChannelBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.holder_recharge_channel_icon;
      ImageView holderRechargeChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (holderRechargeChannelIcon == null) {
        break missingId;
      }

      id = R.id.holder_recharge_channel_name;
      TextView holderRechargeChannelName = ViewBindings.findChildViewById(rootView, id);
      if (holderRechargeChannelName == null) {
        break missingId;
      }

      id = R.id.iv_holder_recharge_right;
      ImageView ivHolderRechargeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderRechargeRight == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new HolderRechargeChannelBinding((RelativeLayout) rootView,
          holderRechargeChannelIcon, holderRechargeChannelName, ivHolderRechargeRight);
    }
    // id is still the value from the failing step, so a row lacking only ivHolderRechargeRight
    // reports the iv_holder_recharge_right resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
