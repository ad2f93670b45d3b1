/*
 * Binds a ConstraintLayout-rooted message item for a shared account, exposing eight views: extra
 * message, CommonImageView game icon, price, resume, split, title, account game name and platform.
 * bind searches the same ids as HolderGameSdkShareAccountBinding in the same order, so one layout
 * shape satisfies both. It builds the binding only after all eight lookups succeed and otherwise
 * throws a NullPointerException naming the first absent id.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;

public final class HolderMsgShareAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView extraMsg;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView resume;

  @NonNull
  public final View split;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView accountGameName;

  @NonNull
  public final TextView platform;

  public HolderMsgShareAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView extraMsg, @NonNull CommonImageView gameIcon, @NonNull TextView price,
      @NonNull TextView resume, @NonNull View split, @NonNull TextView title,
      @NonNull TextView accountGameName, @NonNull TextView platform) {
    this.rootView = rootView;
    this.extraMsg = extraMsg;
    this.gameIcon = gameIcon;
    this.price = price;
    this.resume = resume;
    this.split = split;
    this.title = title;
    this.accountGameName = accountGameName;
    this.platform = platform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers get either a fully populated binding or an exception, never a binding with some fields
   * unset.
   */
  @NonNull
  public static HolderMsgShareAccountBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten right before each lookup, it always holds the id of the lookup
    // that broke out. For example, with share_account_title absent, the five lookups before it
    // succeed and the message names share_account_title.
    missingId: {
      id = R.id.share_account_extra_msg;
      TextView extraMsg = ViewBindings.findChildViewById(rootView, id);
      if (extraMsg == null) {
        break missingId;
      }

      id = R.id.share_account_game_icon;
      // The generic return type inserts a cast to CommonImageView at this assignment, so a
      // different view type under share_account_game_icon throws ClassCastException here.
      CommonImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.share_account_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.share_account_resume;
      TextView resume = ViewBindings.findChildViewById(rootView, id);
      if (resume == null) {
        break missingId;
      }

      id = R.id.share_account_split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.share_account_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.share_group_chat_account_game_name;
      TextView accountGameName = ViewBindings.findChildViewById(rootView, id);
      if (accountGameName == null) {
        break missingId;
      }

      id = R.id.share_group_chat_platform;
      // platform is checked last, so it is named only when the seven earlier views all resolved.
      TextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once every child was found.
      return new HolderMsgShareAccountBinding((ConstraintLayout) rootView, extraMsg, gameIcon,
          price, resume, split, title, accountGameName, platform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
