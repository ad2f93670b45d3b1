/*
 * Binds the holder_reservation_test_item layout: a FrameLayout root wrapping one
 * LLCommonGameListItemView with id game_item_view. The inflate overloads build the views and bind
 * wraps them. bind also works on a root inflated elsewhere, such as a recycled row, and it fails
 * fast when the game item view is absent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView;

/**
 * Holds one game row of the reservation and test list.
 */
public final class HolderReservationTestItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LLCommonGameListItemView gameItemView;

  public HolderReservationTestItemBinding(@NonNull FrameLayout rootView,
      @NonNull LLCommonGameListItemView gameItemView) {
    this.rootView = rootView;
    this.gameItemView = gameItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderReservationTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not applied, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderReservationTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated FrameLayout rather than the parent, so
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.holder_reservation_test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderReservationTestItemBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and its id is reported.
    int id;
    missingId: {
      id = R.id.game_item_view;
      LLCommonGameListItemView gameItemView = ViewBindings.findChildViewById(rootView, id);
      if (gameItemView == null) {
        break missingId;
      }

      // The root must be the layout's FrameLayout; a root of another type fails this cast.
      return new HolderReservationTestItemBinding((FrameLayout) rootView, gameItemView);
    }
    // getResourceName gives the id in package:type/entry form, so the exception message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
