/*
 * Gives a reservation row, a LinearLayout root, typed access to its title and content texts. bind
 * resolves the content text, casts the root and then resolves the title. It returns the binding,
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

/**
 * Wrapper for accessing views by ID in a type-safe manner.
 */
public final class HolderRedPackageReservationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView reservationContent;

  /**
   * This is the same object as rootView, held under a second name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView reservationTitle;

  public HolderRedPackageReservationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reservationContent, @NonNull LinearLayout container,
      @NonNull TextView reservationTitle) {
    this.rootView = rootView;
    this.reservationContent = reservationContent;
    this.container = container;
    this.reservationTitle = reservationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRedPackageReservationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reservation_content;
      TextView reservationContent = ViewBindings.findChildViewById(rootView, id);
      if (reservationContent == null) {
        break missingId;
      }

      // This cast falls between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException once the content text is found, before the title is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.reservation_title;
      TextView reservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (reservationTitle == null) {
        break missingId;
      }

      return new HolderRedPackageReservationBinding((LinearLayout) rootView, reservationContent,
          container, reservationTitle);
    }
    // id still holds the failed ID here. If the content is found but the title is not, the message
    // names R.id.reservation_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
