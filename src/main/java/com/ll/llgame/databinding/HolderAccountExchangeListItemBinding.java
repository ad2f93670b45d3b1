/*
 * Binds the four child views of an exchange list item whose root is a LinearLayout. bind finds
 * them by id in order, throws a NullPointerException naming the first one missing, and otherwise
 * stores them with the root in public final fields. getRoot returns that root.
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

public final class HolderAccountExchangeListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemCoin;

  @NonNull
  public final LinearLayout itemCoinRoot;

  @NonNull
  public final CommonImageView itemIcon;

  @NonNull
  public final TextView itemName;

  /**
   * The same object as rootView, because bind casts the root a second time to fill it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public HolderAccountExchangeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCoin, @NonNull LinearLayout itemCoinRoot,
      @NonNull CommonImageView itemIcon, @NonNull TextView itemName,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.itemCoin = itemCoin;
    this.itemCoinRoot = itemCoinRoot;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Tries item_coin, item_coin_root, item_icon and item_name in that order and stops at the first
   * null. For example, if both the coin text and the icon are absent, only item_coin is reported.
   */
  @NonNull
  public static HolderAccountExchangeListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_coin;
      TextView itemCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemCoin == null) {
        break missingId;
      }

      id = R.id.item_coin_root;
      LinearLayout itemCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinRoot == null) {
        break missingId;
      }

      id = R.id.item_icon;
      CommonImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the cast happens only after
      // all four lookups pass.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new HolderAccountExchangeListItemBinding((LinearLayout) rootView, itemCoin,
          itemCoinRoot, itemIcon, itemName, rootLayout);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
