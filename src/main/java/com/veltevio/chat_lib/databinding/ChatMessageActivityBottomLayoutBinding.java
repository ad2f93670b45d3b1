/*
 * Binds the bottom input bar of the chat screen: emoji and picture buttons, the text field, the
 * send button, the emoticon picker, and a reply strip with its text and cancel icon. It has only
 * bind and no inflate, so it is built from a view inflated elsewhere, as
 * ChatGroupSessionActivityBinding does for its included bottom layout. bind resolves each child by
 * id and either returns the binding or throws NullPointerException naming the first id not found.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.emoji.EmoticonPickerView;

/**
 * 会话界面底部
 */
public final class ChatMessageActivityBottomLayoutBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as bodyLayout, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView chatMessageChooseEmotion;

  @NonNull
  public final ImageView chatMessageChoosePicture;

  @NonNull
  public final EditText chatMessageEdit;

  @NonNull
  public final TextView chatMessageSendButton;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final ImageView imgCancelReply;

  @NonNull
  public final LinearLayout layoutReplyMessage;

  @NonNull
  public final TextView tvReplyInfo;

  public ChatMessageActivityBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyLayout, @NonNull ImageView chatMessageChooseEmotion,
      @NonNull ImageView chatMessageChoosePicture, @NonNull EditText chatMessageEdit,
      @NonNull TextView chatMessageSendButton, @NonNull EmoticonPickerView emoticonPickerView,
      @NonNull ImageView imgCancelReply, @NonNull LinearLayout layoutReplyMessage,
      @NonNull TextView tvReplyInfo) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.chatMessageChooseEmotion = chatMessageChooseEmotion;
    this.chatMessageChoosePicture = chatMessageChoosePicture;
    this.chatMessageEdit = chatMessageEdit;
    this.chatMessageSendButton = chatMessageSendButton;
    this.emoticonPickerView = emoticonPickerView;
    this.imgCancelReply = imgCancelReply;
    this.layoutReplyMessage = layoutReplyMessage;
    this.tvReplyInfo = tvReplyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageActivityBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as bodyLayout and is cast before any lookup, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view message.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.chat_message_choose_emotion;
      ImageView chatMessageChooseEmotion = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageChooseEmotion == null) {
        break missingId;
      }

      id = R.id.chat_message_choose_picture;
      ImageView chatMessageChoosePicture = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageChoosePicture == null) {
        break missingId;
      }

      id = R.id.chat_message_edit;
      // Any view under this id that is not an EditText throws ClassCastException at this
      // assignment, not the missing-view error.
      EditText chatMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEdit == null) {
        break missingId;
      }

      id = R.id.chat_message_send_button;
      TextView chatMessageSendButton = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSendButton == null) {
        break missingId;
      }

      id = R.id.emoticon_picker_view;
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.img_cancel_reply;
      ImageView imgCancelReply = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelReply == null) {
        break missingId;
      }

      id = R.id.layout_reply_message;
      LinearLayout layoutReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyMessage == null) {
        break missingId;
      }

      id = R.id.tvReplyInfo;
      TextView tvReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyInfo == null) {
        break missingId;
      }

      // bodyLayout is passed twice, filling both rootView and bodyLayout; the rest follow the
      // constructor's parameter order.
      return new ChatMessageActivityBottomLayoutBinding(bodyLayout, bodyLayout,
          chatMessageChooseEmotion, chatMessageChoosePicture, chatMessageEdit,
          chatMessageSendButton, emoticonPickerView, imgCancelReply, layoutReplyMessage, tvReplyInfo);
    }
    // id always holds the id whose lookup returned null, because each id is assigned before its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
