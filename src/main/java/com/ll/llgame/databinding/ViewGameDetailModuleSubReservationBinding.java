/*
 * Binds the view_game_detail_module_sub_reservation layout, a LinearLayout root with three
 * ImageView and three TextView children, to typed fields. Either inflate overload ends in bind,
 * which resolves each child by id in a fixed order and builds the instance only after all six are
 * found. A missing child stops binding with an exception naming its id. The one-argument inflate
 * is the same as passing a null parent and no attachment.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ViewGameDetailModuleSubReservationBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a LinearLayout cast; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameDetailSubModuleReservationBottom;

  @NonNull
  public final ImageView ivGameDetailSubModuleReservationBottomRight;

  @NonNull
  public final ImageView ivGameDetailSubModuleReservationTopLeft;

  @NonNull
  public final TextView reservationGiftDesc;

  @NonNull
  public final TextView tvGameDetailSubModuleReservationContent;

  @NonNull
  public final TextView tvGameDetailSubModuleReservationTitle;

  /**
   * Parameters follow field order. The three ImageView arguments, and likewise the three TextView
   * arguments, can be swapped among themselves without a compile error, so any direct caller must
   * keep this order.
   */
  public ViewGameDetailModuleSubReservationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGameDetailSubModuleReservationBottom,
      @NonNull ImageView ivGameDetailSubModuleReservationBottomRight,
      @NonNull ImageView ivGameDetailSubModuleReservationTopLeft,
      @NonNull TextView reservationGiftDesc,
      @NonNull TextView tvGameDetailSubModuleReservationContent,
      @NonNull TextView tvGameDetailSubModuleReservationTitle) {
    this.rootView = rootView;
    this.ivGameDetailSubModuleReservationBottom = ivGameDetailSubModuleReservationBottom;
    this.ivGameDetailSubModuleReservationBottomRight = ivGameDetailSubModuleReservationBottomRight;
    this.ivGameDetailSubModuleReservationTopLeft = ivGameDetailSubModuleReservationTopLeft;
    this.reservationGiftDesc = reservationGiftDesc;
    this.tvGameDetailSubModuleReservationContent = tvGameDetailSubModuleReservationContent;
    this.tvGameDetailSubModuleReservationTitle = tvGameDetailSubModuleReservationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameDetailModuleSubReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in the XML are not turned into layout
    // params, since the inflater has no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameDetailModuleSubReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching happens through addView below only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.view_game_detail_module_sub_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailModuleSubReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Lookups run in the order listed, so when several children are missing the message names the
    // earliest one. For example, iv_game_detail_sub_module_reservation_bottom is reported before
    // any of the text views.
    missingId: {
      id = R.id.iv_game_detail_sub_module_reservation_bottom;
      ImageView ivGameDetailSubModuleReservationBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailSubModuleReservationBottom == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_sub_module_reservation_bottom_right;
      ImageView ivGameDetailSubModuleReservationBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailSubModuleReservationBottomRight == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_sub_module_reservation_top_left;
      ImageView ivGameDetailSubModuleReservationTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailSubModuleReservationTopLeft == null) {
        break missingId;
      }

      id = R.id.reservation_gift_desc;
      TextView reservationGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (reservationGiftDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_sub_module_reservation_content;
      TextView tvGameDetailSubModuleReservationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailSubModuleReservationContent == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_sub_module_reservation_title;
      TextView tvGameDetailSubModuleReservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailSubModuleReservationTitle == null) {
        break missingId;
      }

      // Reached only once all six lookups returned non-null views, which keeps every @NonNull
      // field non-null.
      return new ViewGameDetailModuleSubReservationBinding((LinearLayout) rootView,
          ivGameDetailSubModuleReservationBottom, ivGameDetailSubModuleReservationBottomRight,
          ivGameDetailSubModuleReservationTopLeft, reservationGiftDesc,
          tvGameDetailSubModuleReservationContent, tvGameDetailSubModuleReservationTitle);
    }
    // The resource name replaces the bare integer id in the message; id here is always the one
    // whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
