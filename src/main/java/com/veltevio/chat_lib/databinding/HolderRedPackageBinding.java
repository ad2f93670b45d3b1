/*
 * Gives a red-package row typed access to its icon, button text, content text and divider, with a
 * LinearLayout as the root. A caller inflates the layout, then passes its root to bind. bind looks
 * up each child once by ID and returns a binding that holds them all as final fields. If any child
 * is absent, it throws and names the first one it could not find.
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
public final class HolderRedPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconRedPackage;

  @NonNull
  public final TextView redPackageButton;

  @NonNull
  public final TextView redPackageContent;

  /**
   * This is the same object as rootView under a second name, because bind fills both fields from
   * the one root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View redPackageSplit;

  public HolderRedPackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconRedPackage, @NonNull TextView redPackageButton,
      @NonNull TextView redPackageContent, @NonNull LinearLayout container,
      @NonNull View redPackageSplit) {
    this.rootView = rootView;
    this.iconRedPackage = iconRedPackage;
    this.redPackageButton = redPackageButton;
    this.redPackageContent = redPackageContent;
    this.container = container;
    this.redPackageSplit = redPackageSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRedPackageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, and id is set before each one, so a null result breaks out
    // with id still naming that view. For example, if the icon and button are found but the
    // content text is not, the message names R.id.red_package_content.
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

      id = R.id.red_package_content;
      TextView redPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (redPackageContent == null) {
        break missingId;
      }

      // Casting here, before the divider lookup, means a root that is not a LinearLayout throws
      // ClassCastException as soon as the first three children are found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.red_package_split;
      View redPackageSplit = ViewBindings.findChildViewById(rootView, id);
      if (redPackageSplit == null) {
        break missingId;
      }

      return new HolderRedPackageBinding((LinearLayout) rootView, iconRedPackage, redPackageButton,
          redPackageContent, container, redPackageSplit);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
