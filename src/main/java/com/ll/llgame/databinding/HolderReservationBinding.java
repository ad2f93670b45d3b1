/*
 * Exposes the eleven views of a reservation item rooted in a FrameLayout. They are a
 * DownloadProgressBar button, a CommonImageView icon, a ReservationLabel, a server LinearLayout,
 * and text views for description, server name, server time, tag, title and type. bind looks up the
 * ten children under the root in a fixed order and then builds the binding with the cast root;
 * getRoot returns that root. The first child not found ends bind with a NullPointerException
 * naming its id, so no partly filled binding is returned.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.ReservationLabel;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class HolderReservationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DownloadProgressBar holderReservationBtn;

  @NonNull
  public final TextView holderReservationDesc;

  @NonNull
  public final CommonImageView holderReservationIcon;

  @NonNull
  public final ReservationLabel holderReservationLabel;

  @NonNull
  public final LinearLayout holderReservationServerLayout;

  @NonNull
  public final TextView holderReservationServerName;

  @NonNull
  public final TextView holderReservationServerTime;

  @NonNull
  public final TextView holderReservationTag;

  @NonNull
  public final TextView holderReservationTitle;

  @NonNull
  public final TextView holderReservationType;

  /**
   * Stores the root and all ten children as given, with no checks; bind is the path that finds
   * them under the root.
   */
  public HolderReservationBinding(@NonNull FrameLayout rootView,
      @NonNull DownloadProgressBar holderReservationBtn,
      @NonNull TextView holderReservationDesc,
      @NonNull CommonImageView holderReservationIcon,
      @NonNull ReservationLabel holderReservationLabel,
      @NonNull LinearLayout holderReservationServerLayout,
      @NonNull TextView holderReservationServerName, @NonNull TextView holderReservationServerTime,
      @NonNull TextView holderReservationTag, @NonNull TextView holderReservationTitle,
      @NonNull TextView holderReservationType) {
    this.rootView = rootView;
    this.holderReservationBtn = holderReservationBtn;
    this.holderReservationDesc = holderReservationDesc;
    this.holderReservationIcon = holderReservationIcon;
    this.holderReservationLabel = holderReservationLabel;
    this.holderReservationServerLayout = holderReservationServerLayout;
    this.holderReservationServerName = holderReservationServerName;
    this.holderReservationServerTime = holderReservationServerTime;
    this.holderReservationTag = holderReservationTag;
    this.holderReservationTitle = holderReservationTitle;
    this.holderReservationType = holderReservationType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Every call searches the tree again, and the order below decides which id is reported when
   * several are missing, the earliest one winning.
   */
  @NonNull
  public static HolderReservationBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports the id that was not found.
    int id;
    missingId: {
      // The button is requested as a DownloadProgressBar; a view with this id of any other class
      // fails the assignment with ClassCastException rather than going to the missing-id path.
      id = R.id.holder_reservation_btn;
      DownloadProgressBar holderReservationBtn = ViewBindings.findChildViewById(rootView, id);
      if (holderReservationBtn == null) {
        break missingId;
      }

      id = R.id.holder_reservation_desc;
      TextView holderReservationDesc = ViewBindings.findChildViewById(rootView, id);
      if (holderReservationDesc == null) {
        break missingId;
      }

      id = R.id.holder_reservation_icon;
      CommonImageView holderReservationIcon = ViewBindings.findChildViewById(rootView, id);
      if (holderReservationIcon == null) {
        break missingId;
      }

      // The same type rule holds for ReservationLabel here and for the server LinearLayout below:
      // a found view must also match the declared class.
      id = R.id.holder_reservation_label;
      ReservationLabel holderReservationLabel = ViewBindings.findChildViewById(rootView, id);
      if (holderReservationLabel == null) {
        break missingId;
      }

      id = R.id.holder_reservation_server_layout;
      LinearLayout holderReservationServerLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderReservationServerLayout == null) {
        break missingId;
      }

      id = R.id.holder_reservation_server_name;
      TextView holderReservationServerName = ViewBindings.findChildViewById(rootView, id);
      if (holderReservationServerName == null) {
        break missingId;
      }

      id = R.id.holder_reservation_server_time;
      TextView holderReservationServerTime = ViewBindings.findChildViewById(rootView, id);
      if (holderReservationServerTime == null) {
        break missingId;
      }

      id = R.id.holder_reservation_tag;
      TextView holderReservationTag = ViewBindings.findChildViewById(rootView, id);
      if (holderReservationTag == null) {
        break missingId;
      }

      id = R.id.holder_reservation_title;
      TextView holderReservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderReservationTitle == null) {
        break missingId;
      }

      id = R.id.holder_reservation_type;
      TextView holderReservationType = ViewBindings.findChildViewById(rootView, id);
      if (holderReservationType == null) {
        break missingId;
      }

      // Runs only when all ten lookups found a view; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new HolderReservationBinding((FrameLayout) rootView, holderReservationBtn,
          holderReservationDesc, holderReservationIcon, holderReservationLabel,
          holderReservationServerLayout, holderReservationServerName, holderReservationServerTime,
          holderReservationTag, holderReservationTitle, holderReservationType);
    }
    // id keeps the value from the failing step: with the first seven children found but
    // holder_reservation_tag absent, the message carries that tag id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
