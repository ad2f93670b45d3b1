/*
 * Binds a LinearLayout row with a CommonImageView icon and a name TextView. bind treats the root
 * itself as groupLayout, then looks up group_icon and group_name in that order and throws with the
 * resource name of the first one missing. In a finished binding, rootView and groupLayout are the
 * same object.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;

public final class HolderBlockGroupListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final CommonImageView groupIcon;

  @NonNull
  public final TextView groupName;

  public HolderBlockGroupListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupLayout, @NonNull CommonImageView groupIcon,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupLayout = groupLayout;
    this.groupIcon = groupIcon;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBlockGroupListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout groupLayout = (LinearLayout) rootView;

      id = R.id.group_icon;
      CommonImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      return new HolderBlockGroupListItemBinding((LinearLayout) rootView, groupLayout, groupIcon,
          groupName);
    }
    // Reached only through a break, with id set to the lookup that returned null, for example
    // R.id.group_name when the icon was found but the name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
