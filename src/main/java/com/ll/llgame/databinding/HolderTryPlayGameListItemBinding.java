/*
 * Binds a list item whose LinearLayout root holds a name text, an icon image and a coin row with
 * an amount text and a coin image. bind finds the five children by id and throws a
 * NullPointerException naming the first one that is missing. The root is not looked up but cast,
 * and it is exposed twice, as rootView and as root.
 */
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

public final class HolderTryPlayGameListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView taskItemCoin;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final LinearLayout coinRoot;

  @NonNull
  public final CommonImageView taskItemIcon;

  @NonNull
  public final TextView taskItemName;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Assigns all seven references unchecked. bind passes the same object for rootView and root.
   */
  public HolderTryPlayGameListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView taskItemCoin,
      @NonNull ImageView coinIcon, @NonNull LinearLayout coinRoot, @NonNull CommonImageView taskItemIcon,
      @NonNull TextView taskItemName, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.taskItemCoin = taskItemCoin;
    this.coinIcon = coinIcon;
    this.coinRoot = coinRoot;
    this.taskItemIcon = taskItemIcon;
    this.taskItemName = taskItemName;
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
      TextView taskItemCoin = ViewBindings.findChildViewById(rootView, id);
      if (taskItemCoin == null) {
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
      CommonImageView taskItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskItemIcon == null) {
        break missingId;
      }

      id = R.id.task_item_name;
      TextView taskItemName = ViewBindings.findChildViewById(rootView, id);
      if (taskItemName == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id, so it can never be reported missing. A root
      // that is not a LinearLayout throws ClassCastException here, after all five lookups have
      // passed.
      LinearLayout root = (LinearLayout) rootView;

      return new HolderTryPlayGameListItemBinding((LinearLayout) rootView, taskItemCoin, coinIcon, coinRoot,
          taskItemIcon, taskItemName, root);
    }
    // Only reached through a break, with id still holding the id that failed. For example, when
    // the coin image is absent, id is R.id.task_item_coin_iv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
