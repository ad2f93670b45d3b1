/*
 * Wraps a layout whose root is a LinearLayout and keeps typed references to its icon, button,
 * content text and split views. The static bind looks up each child by id and calls the
 * constructor only if every one is found. If a child is missing, bind throws a
 * NullPointerException that names it. The layout field and rootView point to the same root object.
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

public final class HolderGameSdkOfficialRedPkgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconRedPackage;

  @NonNull
  public final TextView redPackageButton;

  @NonNull
  public final TextView redPackageContent;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View redPackageSplit;

  public HolderGameSdkOfficialRedPkgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconRedPackage, @NonNull TextView redPackageButton,
      @NonNull TextView redPackageContent, @NonNull LinearLayout layout,
      @NonNull View redPackageSplit) {
    this.rootView = rootView;
    this.iconRedPackage = iconRedPackage;
    this.redPackageButton = redPackageButton;
    this.redPackageContent = redPackageContent;
    this.layout = layout;
    this.redPackageSplit = redPackageSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameSdkOfficialRedPkgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding the child that was not found. Because lookups run in this order, the
    // earliest missing child is the one reported when several are absent.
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

      // The root doubles as layout. A root that is not a LinearLayout fails here with a
      // ClassCastException, not with the missing-id error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.red_package_split;
      View redPackageSplit = ViewBindings.findChildViewById(rootView, id);
      if (redPackageSplit == null) {
        break missingId;
      }

      return new HolderGameSdkOfficialRedPkgBinding((LinearLayout) rootView, iconRedPackage,
          redPackageButton, redPackageContent, layout, redPackageSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
