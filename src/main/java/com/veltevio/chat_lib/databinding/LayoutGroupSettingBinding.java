/*
 * Gives a group-settings panel, a LinearLayout root, typed access to two FrameLayout option rows
 * with their check ImageViews, a subtitle, and a top ImageView with its LinearLayout holder.
 * inflate builds the view tree from layout_group_setting, optionally adds it to a parent and then
 * passes the root to bind. bind resolves all seven children by ID in a fixed order and returns
 * them in one object. If any is absent, it throws a NullPointerException naming the first missing
 * ID. It is the only binding in this set that can inflate its own layout, so other callers must
 * inflate first and call bind.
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

import com.veltevio.chat_lib.R;

/**
 * Wrapper for accessing views by ID in a type-safe manner.
 */
public final class LayoutGroupSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout groupReceiveMsgButNotNotify;

  @NonNull
  public final FrameLayout groupReceiveMsgInApp;

  @NonNull
  public final TextView groupSetSubTitle;

  @NonNull
  public final ImageView groupSetTop;

  @NonNull
  public final LinearLayout groupSetTopRoot;

  @NonNull
  public final ImageView ivGroupReceiveMsgButNotNotifyCheck;

  @NonNull
  public final ImageView ivGroupReceiveMsgInAppCheck;

  public LayoutGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout groupReceiveMsgButNotNotify,
      @NonNull FrameLayout groupReceiveMsgInApp, @NonNull TextView groupSetSubTitle,
      @NonNull ImageView groupSetTop, @NonNull LinearLayout groupSetTopRoot,
      @NonNull ImageView ivGroupReceiveMsgButNotNotifyCheck,
      @NonNull ImageView ivGroupReceiveMsgInAppCheck) {
    this.rootView = rootView;
    this.groupReceiveMsgButNotNotify = groupReceiveMsgButNotNotify;
    this.groupReceiveMsgInApp = groupReceiveMsgInApp;
    this.groupSetSubTitle = groupSetSubTitle;
    this.groupSetTop = groupSetTop;
    this.groupSetTopRoot = groupSetTopRoot;
    this.ivGroupReceiveMsgButNotNotifyCheck = ivGroupReceiveMsgButNotNotifyCheck;
    this.ivGroupReceiveMsgInAppCheck = ivGroupReceiveMsgInAppCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is given false for attachToRoot, so it returns the inflated root rather than
   * parent, and bind needs that root. The root still gets layout params from parent when parent is
   * non-null. When attachToParent is true, parent must be non-null or addView throws. A null
   * parent with attachToParent false just yields a detached root.
   */
  @NonNull
  public static LayoutGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup records its ID first, so a null result breaks out with it. For example, if both
    // option rows, the subtitle and group_set_top resolve but group_set_top_root does not, the
    // message names R.id.group_set_top_root and the two check images are never searched.
    missingId: {
      id = R.id.group_receive_msg_but_not_notify;
      FrameLayout groupReceiveMsgButNotNotify = ViewBindings.findChildViewById(rootView, id);
      if (groupReceiveMsgButNotNotify == null) {
        break missingId;
      }

      id = R.id.group_receive_msg_in_app;
      FrameLayout groupReceiveMsgInApp = ViewBindings.findChildViewById(rootView, id);
      if (groupReceiveMsgInApp == null) {
        break missingId;
      }

      id = R.id.group_set_sub_title;
      TextView groupSetSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSetSubTitle == null) {
        break missingId;
      }

      id = R.id.group_set_top;
      ImageView groupSetTop = ViewBindings.findChildViewById(rootView, id);
      if (groupSetTop == null) {
        break missingId;
      }

      id = R.id.group_set_top_root;
      LinearLayout groupSetTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (groupSetTopRoot == null) {
        break missingId;
      }

      id = R.id.iv_group_receive_msg_but_not_notify_check;
      ImageView ivGroupReceiveMsgButNotNotifyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupReceiveMsgButNotNotifyCheck == null) {
        break missingId;
      }

      id = R.id.iv_group_receive_msg_in_app_check;
      ImageView ivGroupReceiveMsgInAppCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupReceiveMsgInAppCheck == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root that is not a LinearLayout
      // then fails with ClassCastException rather than the missing-view exception.
      return new LayoutGroupSettingBinding((LinearLayout) rootView, groupReceiveMsgButNotNotify,
          groupReceiveMsgInApp, groupSetSubTitle, groupSetTop, groupSetTopRoot,
          ivGroupReceiveMsgButNotNotifyCheck, ivGroupReceiveMsgInAppCheck);
    }
    // This is reached only by a break. It turns the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
