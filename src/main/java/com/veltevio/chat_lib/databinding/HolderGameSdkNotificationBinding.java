/*
 * Holds a root of any View type and one required TextView label. bind looks up
 * message_item_notification_label and returns the binding, or throws a NullPointerException with
 * that id's resource name when the label is absent.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class HolderGameSdkNotificationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView messageItemNotificationLabel;

  public HolderGameSdkNotificationBinding(@NonNull View rootView,
      @NonNull TextView messageItemNotificationLabel) {
    this.rootView = rootView;
    this.messageItemNotificationLabel = messageItemNotificationLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameSdkNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup past the return to the shared error path.
    missingId: {
      id = R.id.message_item_notification_label;
      TextView messageItemNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNotificationLabel == null) {
        break missingId;
      }

      // Unlike HolderChatMessageNotificationBinding, the root is passed on without a cast, so any
      // View root is accepted and only the label lookup can fail.
      return new HolderGameSdkNotificationBinding(rootView, messageItemNotificationLabel);
    }
    // Reached only when the label lookup returned null, so id here is always
    // R.id.message_item_notification_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
