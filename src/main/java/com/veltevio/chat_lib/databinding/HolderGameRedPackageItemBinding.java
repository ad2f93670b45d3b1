/*
 * Binds a LinearLayout row with a CommonImageView and four TextViews: a name and three separate
 * counts (luxury, mystic and superMe). bind looks up the five children in field order. It either
 * returns a binding holding all of them or throws a NullPointerException with the resource name of
 * the first one it could not find, so it never returns a partly filled binding. No text or image
 * is set here; callers fill the views through the fields.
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

public final class HolderGameRedPackageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView gameName;

  /**
   * Each of the three count views is bound from its own id, so a layout must declare all three
   * even if a row shows only some.
   */
  @NonNull
  public final TextView luxuryRedPackageCount;

  @NonNull
  public final TextView mysticRedPackageCount;

  @NonNull
  public final TextView superMeRedPackageCount;

  public HolderGameRedPackageItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView gameIcon, @NonNull TextView gameName,
      @NonNull TextView luxuryRedPackageCount, @NonNull TextView mysticRedPackageCount,
      @NonNull TextView superMeRedPackageCount) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.luxuryRedPackageCount = luxuryRedPackageCount;
    this.mysticRedPackageCount = mysticRedPackageCount;
    this.superMeRedPackageCount = superMeRedPackageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameRedPackageItemBinding bind(@NonNull View rootView) {
    // id is reassigned before every one of the five lookups, so after a break it always identifies
    // the child that was null.
    int id;
    missingId: {
      id = R.id.game_icon;
      CommonImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.luxury_red_package_count;
      TextView luxuryRedPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (luxuryRedPackageCount == null) {
        break missingId;
      }

      id = R.id.mystic_red_package_count;
      TextView mysticRedPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (mysticRedPackageCount == null) {
        break missingId;
      }

      id = R.id.super_me_red_package_count;
      TextView superMeRedPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (superMeRedPackageCount == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five children are found, so a missing child is
      // reported before a wrong root type.
      return new HolderGameRedPackageItemBinding((LinearLayout) rootView, gameIcon, gameName,
          luxuryRedPackageCount, mysticRedPackageCount, superMeRedPackageCount);
    }
    // For example, with game_icon and game_name found but luxury_red_package_count absent, the
    // message names luxury_red_package_count, and the mystic and superMe counts are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
