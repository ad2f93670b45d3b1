/*
 * Binds the reservation base game list layout, holding its root LinearLayout, a RecyclerView and a
 * GPGameTitleBar as typed fields. inflate builds the tree, optionally attaches it, and passes the
 * root to bind. bind looks up the two child IDs in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityReservationBaseGameListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root itself and not from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView reservationBaseGameListRecyclerView;

  @NonNull
  public final GPGameTitleBar titleBar;

  public ActivityReservationBaseGameListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView reservationBaseGameListRecyclerView,
      @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.reservationBaseGameListRecyclerView = reservationBaseGameListRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationBaseGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationBaseGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_reservation_base_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationBaseGameListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before a missing child can be reported.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.reservation_base_game_list_recycler_view;
      RecyclerView reservationBaseGameListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reservationBaseGameListRecyclerView == null) {
        break missingId;
      }

      id = R.id.reservation_base_game_list_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityReservationBaseGameListBinding((LinearLayout) rootView, contentLayout,
          reservationBaseGameListRecyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
