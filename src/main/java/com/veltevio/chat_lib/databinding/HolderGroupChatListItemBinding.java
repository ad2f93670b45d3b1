/*
 * Binds a group chat list row whose root is a ConstraintLayout, exposing its icon, name, message,
 * message tip, time and unread count, plus tag and container views. bind first casts the root to
 * serve as layout, then resolves ten children in a fixed order and returns a binding only if all
 * are present. When a child is missing, the block ends with id pointing at it, and that id's
 * resource name becomes the NullPointerException message. rootView and layout reference the same
 * object.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;

public final class HolderGroupChatListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CommonImageView groupIcon;

  @NonNull
  public final TextView groupMessage;

  @NonNull
  public final TextView groupMessageFontTip;

  @NonNull
  public final LinearLayout groupMsgLayout;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView luckyMoneyTag;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final TextView time;

  /**
   * Filled from R.id.top, so the field name differs from its id.
   */
  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView unreadCount;

  public HolderGroupChatListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull CommonImageView groupIcon,
      @NonNull TextView groupMessage, @NonNull TextView groupMessageFontTip,
      @NonNull LinearLayout groupMsgLayout, @NonNull TextView groupName,
      @NonNull ImageView luckyMoneyTag, @NonNull LinearLayout midLayout, @NonNull TextView time,
      @NonNull ImageView topIcon, @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.layout = layout;
    this.groupIcon = groupIcon;
    this.groupMessage = groupMessage;
    this.groupMessageFontTip = groupMessageFontTip;
    this.groupMsgLayout = groupMsgLayout;
    this.groupName = groupName;
    this.luckyMoneyTag = luckyMoneyTag;
    this.midLayout = midLayout;
    this.time = time;
    this.topIcon = topIcon;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fields of the returned binding are never null, because every lookup result is checked before
   * the constructor runs.
   */
  @NonNull
  public static HolderGroupChatListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException without reaching any lookup or the missing-id message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.group_icon;
      CommonImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_message;
      TextView groupMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupMessage == null) {
        break missingId;
      }

      id = R.id.group_message_font_tip;
      TextView groupMessageFontTip = ViewBindings.findChildViewById(rootView, id);
      if (groupMessageFontTip == null) {
        break missingId;
      }

      id = R.id.group_msg_layout;
      // The LinearLayout containers are looked up by id like the leaf views and are required just
      // as strictly.
      LinearLayout groupMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupMsgLayout == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.lucky_money_tag;
      ImageView luckyMoneyTag = ViewBindings.findChildViewById(rootView, id);
      if (luckyMoneyTag == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      LinearLayout midLayout = ViewBindings.findChildViewById(rootView, id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.unread_count;
      // As the last lookup, unread_count is reported only when all nine earlier children were
      // found.
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      return new HolderGroupChatListItemBinding((ConstraintLayout) rootView, layout, groupIcon,
          groupMessage, groupMessageFontTip, groupMsgLayout, groupName, luckyMoneyTag, midLayout,
          time, topIcon, unreadCount);
    }
    // Reached only after a break, where id holds the missing child's id. getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
