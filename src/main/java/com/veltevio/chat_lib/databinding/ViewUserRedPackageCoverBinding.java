/*
 * Gives typed access to the children of the view_user_red_package_cover layout, whose root is a
 * FrameLayout. inflate creates the tree from that resource and calls bind. bind resolves eight
 * required children by id, one after another. It returns a populated binding only when all are
 * found; otherwise it throws with the resource name of the first one missing.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;

public final class ViewUserRedPackageCoverBinding implements ViewBinding {
  /**
   * The root that getRoot returns; bind casts it to FrameLayout before looking up any child.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView redPackageBottom;

  @NonNull
  public final ImageView redPackageClose;

  @NonNull
  public final TextView redPackageDesc;

  @NonNull
  public final ImageView redPackageOpenButton;

  @NonNull
  public final LinearLayout redPackageTop;

  @NonNull
  public final TextView redPackageTypeName;

  @NonNull
  public final CommonImageView userIcon;

  @NonNull
  public final TextView userNickName;

  /**
   * Stores each reference as given. Nothing here confirms the views belong to one tree, so direct
   * callers must ensure that.
   */
  public ViewUserRedPackageCoverBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame, @NonNull ImageView redPackageBottom,
      @NonNull ImageView redPackageClose, @NonNull TextView redPackageDesc,
      @NonNull ImageView redPackageOpenButton, @NonNull LinearLayout redPackageTop,
      @NonNull TextView redPackageTypeName, @NonNull CommonImageView userIcon,
      @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.redPackageBottom = redPackageBottom;
    this.redPackageClose = redPackageClose;
    this.redPackageDesc = redPackageDesc;
    this.redPackageOpenButton = redPackageOpenButton;
    this.redPackageTop = redPackageTop;
    this.redPackageTypeName = redPackageTypeName;
    this.userIcon = userIcon;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserRedPackageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only shapes the layout params, and attaching happens below on
    // request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_user_red_package_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserRedPackageCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Casting first means a non-FrameLayout root throws ClassCastException before any id is
      // checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // id is updated before every lookup, so a break carries the failing id. For example, if only
      // user_nick_name is absent, the first seven lookups pass and the message names
      // user_nick_name.
      id = R.id.red_package_bottom;
      ImageView redPackageBottom = ViewBindings.findChildViewById(rootView, id);
      if (redPackageBottom == null) {
        break missingId;
      }

      id = R.id.red_package_close;
      ImageView redPackageClose = ViewBindings.findChildViewById(rootView, id);
      if (redPackageClose == null) {
        break missingId;
      }

      id = R.id.red_package_desc;
      TextView redPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (redPackageDesc == null) {
        break missingId;
      }

      id = R.id.red_package_open_button;
      ImageView redPackageOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (redPackageOpenButton == null) {
        break missingId;
      }

      id = R.id.red_package_top;
      LinearLayout redPackageTop = ViewBindings.findChildViewById(rootView, id);
      if (redPackageTop == null) {
        break missingId;
      }

      id = R.id.red_package_type_name;
      TextView redPackageTypeName = ViewBindings.findChildViewById(rootView, id);
      if (redPackageTypeName == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CommonImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      // Only reached when each of the eight lookups found its view.
      return new ViewUserRedPackageCoverBinding((FrameLayout) rootView, rootFrame, redPackageBottom,
          redPackageClose, redPackageDesc, redPackageOpenButton, redPackageTop, redPackageTypeName,
          userIcon, userNickName);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
