/*
 * Binds the view_red_package_bottom_remind layout, whose LinearLayout root holds a title, a
 * subtitle and a button with two text labels. inflate builds the layout, and bind collects the
 * five children by id in a fixed order, stopping at the first one that is absent. The button is
 * bound as a LinearLayout rather than a Button, so any text it shows lives in the left and right
 * label fields.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

/**
 * Holds the red package reminder sheet: title, subtitle and the WeChat bind button with its two
 * labels.
 */
public final class ViewRedPackageBottomRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView redPackageRemindTitle;

  @NonNull
  public final TextView redPackageRemindSubTitle;

  @NonNull
  public final LinearLayout redPackageRemindButton;

  @NonNull
  public final TextView redPackageRemindLeftName;

  @NonNull
  public final TextView redPackageRemindRightName;

  public ViewRedPackageBottomRemindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView redPackageRemindTitle, @NonNull TextView redPackageRemindSubTitle,
      @NonNull LinearLayout redPackageRemindButton, @NonNull TextView redPackageRemindLeftName,
      @NonNull TextView redPackageRemindRightName) {
    this.rootView = rootView;
    this.redPackageRemindTitle = redPackageRemindTitle;
    this.redPackageRemindSubTitle = redPackageRemindSubTitle;
    this.redPackageRemindButton = redPackageRemindButton;
    this.redPackageRemindLeftName = redPackageRemindLeftName;
    this.redPackageRemindRightName = redPackageRemindRightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedPackageBottomRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no parent layout params to the root, and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedPackageBottomRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the result; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_red_package_bottom_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedPackageBottomRemindBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and its id is reported.
    int id;
    missingId: {
      id = R.id.red_package_remind_title;
      TextView redPackageRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (redPackageRemindTitle == null) {
        break missingId;
      }

      id = R.id.red_package_remind_sub_title;
      TextView redPackageRemindSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (redPackageRemindSubTitle == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of some other type under this id fails with
      // ClassCastException at this assignment instead of taking the missingId branch.
      id = R.id.red_package_remind_button;
      LinearLayout redPackageRemindButton = ViewBindings.findChildViewById(rootView, id);
      if (redPackageRemindButton == null) {
        break missingId;
      }

      id = R.id.red_package_remind_left_name;
      TextView redPackageRemindLeftName = ViewBindings.findChildViewById(rootView, id);
      if (redPackageRemindLeftName == null) {
        break missingId;
      }

      id = R.id.red_package_remind_right_name;
      TextView redPackageRemindRightName = ViewBindings.findChildViewById(rootView, id);
      if (redPackageRemindRightName == null) {
        break missingId;
      }

      // All five lookups succeeded; the constructor only stores the references.
      return new ViewRedPackageBottomRemindBinding((LinearLayout) rootView, redPackageRemindTitle,
          redPackageRemindSubTitle, redPackageRemindButton, redPackageRemindLeftName,
          redPackageRemindRightName);
    }
    // id holds the last id tried, which is the missing one. For example, a layout lacking only
    // red_package_remind_right_name reports that name after the four before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
