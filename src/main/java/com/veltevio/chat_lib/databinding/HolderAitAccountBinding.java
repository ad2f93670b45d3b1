/*
 * Binds a row whose LinearLayout root holds an icon view and a name TextView, finding both once so
 * callers read fields instead of searching the view tree. bind checks the two children in order
 * and builds the binding only when both exist; otherwise it throws a NullPointerException naming
 * the first one it could not find.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.common.ui.imageview.HeadImageView;

public final class HolderAitAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeadImageView hiAccountIcon;

  @NonNull
  public final TextView tvAccountName;

  public HolderAitAccountBinding(@NonNull LinearLayout rootView,
      @NonNull HeadImageView hiAccountIcon, @NonNull TextView tvAccountName) {
    this.rootView = rootView;
    this.hiAccountIcon = hiAccountIcon;
    this.tvAccountName = tvAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAitAccountBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that came
    // back null.
    int id;
    missingId: {
      id = R.id.hi_account_icon;
      HeadImageView hiAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (hiAccountIcon == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new HolderAitAccountBinding((LinearLayout) rootView, hiAccountIcon, tvAccountName);
    }
    // For example, with hi_account_icon present and tv_account_name absent, id equals
    // R.id.tv_account_name here and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
