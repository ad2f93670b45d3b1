/*
 * Holds a FrameLayout root and one required TextView label. bind finds
 * message_item_notification_label and returns the binding, or throws a NullPointerException with
 * that id's resource name when the label is absent.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class HolderChatMessageNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView messageItemNotificationLabel;

  public HolderChatMessageNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageItemNotificationLabel) {
    this.rootView = rootView;
    this.messageItemNotificationLabel = messageItemNotificationLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageNotificationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path below can still read it after the
    // break.
    int id;
    missingId: {
      id = R.id.message_item_notification_label;
      TextView messageItemNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNotificationLabel == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the label is found, so a missing label is reported
      // ahead of a wrong root type.
      return new HolderChatMessageNotificationBinding((FrameLayout) rootView,
          messageItemNotificationLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
