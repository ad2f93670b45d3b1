package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

/**
 * Binds a ConstraintLayout root, which is also exposed as containerLayout, with six required
 * children.
 */
public final class HolderGameDetailOpenServerRemindMeAiGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscountLabelView discountLabel;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final ConstraintLayout containerLayout;

  public HolderGameDetailOpenServerRemindMeAiGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscountLabelView discountLabel, @NonNull CommonImageView icon,
      @NonNull TextView info, @NonNull LinearLayout midLayout, @NonNull TextView name,
      @NonNull TextView serverName, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.icon = icon;
    this.info = info;
    this.midLayout = midLayout;
    this.name = name;
    this.serverName = serverName;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailOpenServerRemindMeAiGameItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById is generic, so a view found under this id but of another class throws
      // ClassCastException at this assignment instead of the missing-view error.
      id = R.id.open_server_remind_me_game_item_discount;
      DiscountLabelView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_list_item_icon;
      CommonImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_list_item_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_list_item_mid_layout;
      LinearLayout midLayout = ViewBindings.findChildViewById(rootView, id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_list_item_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_list_item_server_name;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      // This cast runs only after all six children are found, so a wrong root type is reported
      // after any missing child.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // rootView and containerLayout are the same object.
      return new HolderGameDetailOpenServerRemindMeAiGameItemBinding((ConstraintLayout) rootView,
          discountLabel, icon, info, midLayout, name, serverName, containerLayout);
    }
    // The message carries the name in the form package:id/entry, which is more readable than the
    // raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
