/*
 * Gives a game card, a LinearLayout root, typed access to its CommonImageView icon, its name text
 * and a how-to text. bind looks up these three children by ID in order and returns them together
 * with the root. If one is absent, it throws a NullPointerException naming the first missing ID.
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

/**
 * Wrapper for accessing views by ID in a type-safe manner.
 */
public final class HolderRedPackageGameCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView tvHowGetRedPackage;

  public HolderRedPackageGameCardBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView gameIcon, @NonNull TextView gameName,
      @NonNull TextView tvHowGetRedPackage) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.tvHowGetRedPackage = tvHowGetRedPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the card's inflated LinearLayout. The cast in the return throws
   * ClassCastException otherwise, but only after all three children have been found.
   */
  @NonNull
  public static HolderRedPackageGameCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that failed. For
    // example, if the icon resolves but game_name does not, the message names R.id.game_name and
    // tv_how_get_red_package is never searched.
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

      id = R.id.tv_how_get_red_package;
      TextView tvHowGetRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvHowGetRedPackage == null) {
        break missingId;
      }

      return new HolderRedPackageGameCardBinding((LinearLayout) rootView, gameIcon, gameName,
          tvHowGetRedPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
