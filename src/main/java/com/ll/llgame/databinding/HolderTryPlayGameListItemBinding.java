package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

/**
 * Binding for one try-play game list item. root and rootView refer to the same LinearLayout.
 */
public final class HolderTryPlayGameListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final LinearLayout coinRoot;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout root;

  public HolderTryPlayGameListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView coin,
      @NonNull ImageView coinIcon, @NonNull LinearLayout coinRoot, @NonNull CommonImageView icon,
      @NonNull TextView name, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.coin = coin;
    this.coinIcon = coinIcon;
    this.coinRoot = coinRoot;
    this.icon = icon;
    this.name = name;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTryPlayGameListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.task_item_coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.task_item_coin_iv;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.task_item_coin_root;
      LinearLayout coinRoot = ViewBindings.findChildViewById(rootView, id);
      if (coinRoot == null) {
        break missingId;
      }

      id = R.id.task_item_icon;
      CommonImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.task_item_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // root is the bound view itself, not a looked-up child. It has no ID check and can never be
      // reported missing. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new HolderTryPlayGameListItemBinding((LinearLayout) rootView, coin, coinIcon, coinRoot,
          icon, name, root);
    }
    // id still holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
