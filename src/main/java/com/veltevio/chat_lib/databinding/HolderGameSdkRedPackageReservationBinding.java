/*
 * Binds a LinearLayout-rooted layout to its reservation title and content TextViews. bind finds
 * both children by id and reuses the root as the layout field. If one is missing, it throws a
 * NullPointerException built from that child's resource name.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class HolderGameSdkRedPackageReservationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView reservationContent;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView reservationTitle;

  public HolderGameSdkRedPackageReservationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reservationContent, @NonNull LinearLayout layout,
      @NonNull TextView reservationTitle) {
    this.rootView = rootView;
    this.reservationContent = reservationContent;
    this.layout = layout;
    this.reservationTitle = reservationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameSdkRedPackageReservationBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it names the absent child. The content
    // view is checked before the title, so it wins when both are missing.
    missingId: {
      id = R.id.reservation_content;
      TextView reservationContent = ViewBindings.findChildViewById(rootView, id);
      if (reservationContent == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after reservation_content was found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.reservation_title;
      TextView reservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (reservationTitle == null) {
        break missingId;
      }

      return new HolderGameSdkRedPackageReservationBinding((LinearLayout) rootView,
          reservationContent, layout, reservationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
