/*
 * Gives a user red-package row, a LinearLayout root, typed access to its icon, button, divider,
 * and user name and description texts. bind looks up those five children in a fixed order, casts
 * the root for both rootView and container, and returns the binding. If one is absent, it throws a
 * NullPointerException naming the first ID that did not resolve. It shares the icon, button and
 * divider IDs with the plain red-package binding, but it needs the two user texts instead of a
 * content text.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

/**
 * Wrapper for accessing views by ID in a type-safe manner.
 */
public final class HolderUserRedPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconRedPackage;

  @NonNull
  public final TextView redPackageButton;

  /**
   * This is the same object as rootView, under a second name.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * This is typed as a plain View, so any view class may carry the red_package_split ID.
   */
  @NonNull
  public final View redPackageSplit;

  @NonNull
  public final TextView redPackageUserDesc;

  @NonNull
  public final TextView redPackageUserName;

  public HolderUserRedPackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconRedPackage, @NonNull TextView redPackageButton,
      @NonNull LinearLayout container, @NonNull View redPackageSplit,
      @NonNull TextView redPackageUserDesc, @NonNull TextView redPackageUserName) {
    this.rootView = rootView;
    this.iconRedPackage = iconRedPackage;
    this.redPackageButton = redPackageButton;
    this.container = container;
    this.redPackageSplit = redPackageSplit;
    this.redPackageUserDesc = redPackageUserDesc;
    this.redPackageUserName = redPackageUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserRedPackageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so the first null breaks out with that ID. For example, if
    // the icon, button and divider resolve but red_package_user_desc does not, the message names
    // R.id.red_package_user_desc and the name lookup never runs.
    missingId: {
      id = R.id.icon_red_package;
      ImageView iconRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (iconRedPackage == null) {
        break missingId;
      }

      id = R.id.red_package_button;
      TextView redPackageButton = ViewBindings.findChildViewById(rootView, id);
      if (redPackageButton == null) {
        break missingId;
      }

      // Because of where this cast sits, a root that is not a LinearLayout throws
      // ClassCastException after the icon and button are found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.red_package_split;
      View redPackageSplit = ViewBindings.findChildViewById(rootView, id);
      if (redPackageSplit == null) {
        break missingId;
      }

      id = R.id.red_package_user_desc;
      TextView redPackageUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (redPackageUserDesc == null) {
        break missingId;
      }

      id = R.id.red_package_user_name;
      TextView redPackageUserName = ViewBindings.findChildViewById(rootView, id);
      if (redPackageUserName == null) {
        break missingId;
      }

      return new HolderUserRedPackageBinding((LinearLayout) rootView, iconRedPackage,
          redPackageButton, container, redPackageSplit, redPackageUserDesc, redPackageUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
