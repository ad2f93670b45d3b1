/*
 * Gives typed access to a LinearLayout-rooted user red-package item: icon, button, split, and the
 * user name and description texts. bind resolves these five children in a fixed order and reuses
 * the root as layout. On the first child not found, it throws a NullPointerException whose message
 * carries that id's resource name. The icon, button and split ids are the same as in
 * HolderGameSdkOfficialRedPkgBinding, but this binding looks for the user name and description
 * instead of red_package_content.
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

public final class HolderGameSdkUserRedPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconRedPackage;

  @NonNull
  public final TextView redPackageButton;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View redPackageSplit;

  @NonNull
  public final TextView redPackageUserDesc;

  @NonNull
  public final TextView redPackageUserName;

  public HolderGameSdkUserRedPackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconRedPackage, @NonNull TextView redPackageButton,
      @NonNull LinearLayout layout, @NonNull View redPackageSplit, @NonNull TextView redPackageUserDesc,
      @NonNull TextView redPackageUserName) {
    this.rootView = rootView;
    this.iconRedPackage = iconRedPackage;
    this.redPackageButton = redPackageButton;
    this.layout = layout;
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
  public static HolderGameSdkUserRedPackageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the failure path can report it. If both user text
    // views are missing, only red_package_user_desc is named, because it is searched first.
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

      // The root is cast after the button lookup, so a root of the wrong type surfaces as
      // ClassCastException only when the first two children exist.
      LinearLayout layout = (LinearLayout) rootView;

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

      return new HolderGameSdkUserRedPackageBinding((LinearLayout) rootView, iconRedPackage,
          redPackageButton, layout, redPackageSplit, redPackageUserDesc, redPackageUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
