/*
 * Holds typed references to the share dialog's cancel button and channel layout, under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each child by id and throws
 * a NullPointerException naming the first id it cannot find. The one-argument inflate passes a
 * null parent and does not attach the view.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.share.ShareChannelLayout;

/**
 * A view binding for the layout resource {@code R.layout.widget_share_dialog}.
 */
public final class WidgetShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ShareChannelLayout channelLayout;

  public WidgetShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull ShareChannelLayout channelLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.channelLayout = channelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so bind always runs on the new root.
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.widget_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel button first, then channel layout. On a failure, id still holds the
    // failing lookup's value, which getResourceName turns into the readable name in the message.
    missingId: {
      id = R.id.gp_game_widget_share_btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.widget_share_channel_layout;
      ShareChannelLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new WidgetShareDialogBinding((LinearLayout) rootView, cancelButton, channelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
