/*
 * Binds the reservation label layout, whose FrameLayout root holds one required text view for the
 * reservation count. inflate builds the tree from R.layout.reservation_label, and bind either
 * finds that view or throws a NullPointerException naming its id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ReservationLabelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView reservationCount;

  public ReservationLabelBinding(@NonNull FrameLayout rootView, @NonNull TextView reservationCount) {
    this.rootView = rootView;
    this.reservationCount = reservationCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so adding it to parent happens below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.reservation_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationLabelBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the id reported below is always reservation_count.
    missingId: {
      id = R.id.reservation_count;
      TextView reservationCount = ViewBindings.findChildViewById(rootView, id);
      if (reservationCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ReservationLabelBinding((FrameLayout) rootView, reservationCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
