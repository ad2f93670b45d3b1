/*
 * Binds a LinearLayout root to an image and a name text found by id; bind returns all three or
 * throws naming the first missing id.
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

public final class HolderShareGroupChatListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the id iv_group_chat_icon, whose name differs from this field's.
   */
  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final TextView tvGroupChatName;

  public HolderShareGroupChatListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView icon, @NonNull TextView tvGroupChatName) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvGroupChatName = tvGroupChatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The image id is checked first, so when both children are absent the message names
   * iv_group_chat_icon and the name lookup never runs.
   */
  @NonNull
  public static HolderShareGroupChatListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_group_chat_icon;
      CommonImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_group_chat_name;
      TextView tvGroupChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChatName == null) {
        break missingId;
      }

      // Casting after both lookups means a wrong root type surfaces as ClassCastException only
      // when both children exist.
      return new HolderShareGroupChatListItemBinding((LinearLayout) rootView, icon, tvGroupChatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
