/*
 * Binds the view_game_detail_reservation_dialog layout, a LinearLayout root with sixteen required
 * children, to typed fields. inflate builds the tree and passes its root to bind. bind resolves
 * each child by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. Otherwise it hands all sixteen views and the root to the constructor. Three
 * children are typed as ConstraintLayout and the rest as ImageView or TextView, and each type is
 * enforced only by the cast on assignment in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ViewGameDetailReservationDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout, obtained by casting the view passed to bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, like the calendar notify and wechat reminder fields. The layout
   * elements at these ids must be ConstraintLayout or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout gameDetailReservationDialogAutoDownload;

  @NonNull
  public final ConstraintLayout gameDetailReservationDialogCalendarNotify;

  @NonNull
  public final TextView gameDetailReservationDialogConfirm;

  @NonNull
  public final TextView gameDetailReservationDialogSubTitle;

  @NonNull
  public final TextView gameDetailReservationDialogTitle;

  @NonNull
  public final ConstraintLayout gameDetailReservationDialogWechatReminder;

  @NonNull
  public final ImageView ivGameDetailReservationDialogArrow;

  /**
   * Declared as TextView although the name starts with iv. bind looks it up as TextView, so
   * changing its layout element to an ImageView would fail in bind.
   */
  @NonNull
  public final TextView ivGameDetailReservationDialogArrowTitle;

  /**
   * The iv fields for auto download, calendar notify and wechat, and the tv fields for auto
   * download and calendar notify, are bound by their own ids, independent of the similarly named
   * ConstraintLayout fields.
   */
  @NonNull
  public final ImageView ivGameDetailReservationDialogAutoDownload;

  @NonNull
  public final ImageView ivGameDetailReservationDialogCalendarNotify;

  @NonNull
  public final ImageView ivGameDetailReservationDialogWechat;

  @NonNull
  public final TextView tvGameDetailReservationDialogAutoDownload;

  @NonNull
  public final TextView tvGameDetailReservationDialogCalendarNotify;

  @NonNull
  public final TextView tvGameDetailReservationDialogTip;

  @NonNull
  public final TextView tvGameDetailReservationDialogTipTitle;

  @NonNull
  public final TextView tvGameDetailReservationDialogWechatName;

  /**
   * Sixteen child arguments in field order. Within each type group (three ConstraintLayouts, four
   * ImageViews, nine TextViews) arguments can be reordered without a compile error, so the order
   * here and in bind's call must match the fields.
   */
  public ViewGameDetailReservationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout gameDetailReservationDialogAutoDownload,
      @NonNull ConstraintLayout gameDetailReservationDialogCalendarNotify,
      @NonNull TextView gameDetailReservationDialogConfirm,
      @NonNull TextView gameDetailReservationDialogSubTitle,
      @NonNull TextView gameDetailReservationDialogTitle,
      @NonNull ConstraintLayout gameDetailReservationDialogWechatReminder,
      @NonNull ImageView ivGameDetailReservationDialogArrow,
      @NonNull TextView ivGameDetailReservationDialogArrowTitle,
      @NonNull ImageView ivGameDetailReservationDialogAutoDownload,
      @NonNull ImageView ivGameDetailReservationDialogCalendarNotify,
      @NonNull ImageView ivGameDetailReservationDialogWechat,
      @NonNull TextView tvGameDetailReservationDialogAutoDownload,
      @NonNull TextView tvGameDetailReservationDialogCalendarNotify,
      @NonNull TextView tvGameDetailReservationDialogTip,
      @NonNull TextView tvGameDetailReservationDialogTipTitle,
      @NonNull TextView tvGameDetailReservationDialogWechatName) {
    this.rootView = rootView;
    // Assignments copy references only; the binding holds the same view objects found in bind.
    this.gameDetailReservationDialogAutoDownload = gameDetailReservationDialogAutoDownload;
    this.gameDetailReservationDialogCalendarNotify = gameDetailReservationDialogCalendarNotify;
    this.gameDetailReservationDialogConfirm = gameDetailReservationDialogConfirm;
    this.gameDetailReservationDialogSubTitle = gameDetailReservationDialogSubTitle;
    this.gameDetailReservationDialogTitle = gameDetailReservationDialogTitle;
    this.gameDetailReservationDialogWechatReminder = gameDetailReservationDialogWechatReminder;
    this.ivGameDetailReservationDialogArrow = ivGameDetailReservationDialogArrow;
    this.ivGameDetailReservationDialogArrowTitle = ivGameDetailReservationDialogArrowTitle;
    this.ivGameDetailReservationDialogAutoDownload = ivGameDetailReservationDialogAutoDownload;
    this.ivGameDetailReservationDialogCalendarNotify = ivGameDetailReservationDialogCalendarNotify;
    this.ivGameDetailReservationDialogWechat = ivGameDetailReservationDialogWechat;
    this.tvGameDetailReservationDialogAutoDownload = tvGameDetailReservationDialogAutoDownload;
    this.tvGameDetailReservationDialogCalendarNotify = tvGameDetailReservationDialogCalendarNotify;
    this.tvGameDetailReservationDialogTip = tvGameDetailReservationDialogTip;
    this.tvGameDetailReservationDialogTipTitle = tvGameDetailReservationDialogTipTitle;
    this.tvGameDetailReservationDialogWechatName = tvGameDetailReservationDialogWechatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root without any lookup; the children stay reachable through the public final
    // fields.
    return rootView;
  }

  @NonNull
  public static ViewGameDetailReservationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment. The root's layout_ attributes are then
    // not applied, because there is no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameDetailReservationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached gives the root params suited to parent. addView
    // below attaches it only when asked, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_game_detail_reservation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailReservationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Sixteen lookups run in this order and the first null breaks out. For example, if lookup nine
    // (the auto download image) fails, eight views were found, the last seven are never searched,
    // and the message names only iv_game_detail_reservation_dialog_auto_download.
    missingId: {
      // A view found at this id that is not a ConstraintLayout fails the implicit cast on
      // assignment with ClassCastException, not with the NullPointerException below.
      id = R.id.game_detail_reservation_dialog_auto_download;
      ConstraintLayout gameDetailReservationDialogAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailReservationDialogAutoDownload == null) {
        break missingId;
      }

      id = R.id.game_detail_reservation_dialog_calendar_notify;
      ConstraintLayout gameDetailReservationDialogCalendarNotify = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailReservationDialogCalendarNotify == null) {
        break missingId;
      }

      id = R.id.game_detail_reservation_dialog_confirm;
      TextView gameDetailReservationDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailReservationDialogConfirm == null) {
        break missingId;
      }

      id = R.id.game_detail_reservation_dialog_sub_title;
      TextView gameDetailReservationDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailReservationDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.game_detail_reservation_dialog_title;
      TextView gameDetailReservationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailReservationDialogTitle == null) {
        break missingId;
      }

      id = R.id.game_detail_reservation_dialog_wechat_reminder;
      ConstraintLayout gameDetailReservationDialogWechatReminder = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailReservationDialogWechatReminder == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_reservation_dialog_arrow;
      ImageView ivGameDetailReservationDialogArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailReservationDialogArrow == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_reservation_dialog_arrow_title;
      TextView ivGameDetailReservationDialogArrowTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailReservationDialogArrowTitle == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_reservation_dialog_auto_download;
      ImageView ivGameDetailReservationDialogAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailReservationDialogAutoDownload == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_reservation_dialog_calendar_notify;
      ImageView ivGameDetailReservationDialogCalendarNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailReservationDialogCalendarNotify == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_reservation_dialog_wechat;
      ImageView ivGameDetailReservationDialogWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetailReservationDialogWechat == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_reservation_dialog_auto_download;
      TextView tvGameDetailReservationDialogAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailReservationDialogAutoDownload == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_reservation_dialog_calendar_notify;
      TextView tvGameDetailReservationDialogCalendarNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailReservationDialogCalendarNotify == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_reservation_dialog_tip;
      TextView tvGameDetailReservationDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailReservationDialogTip == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_reservation_dialog_tip_title;
      TextView tvGameDetailReservationDialogTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailReservationDialogTipTitle == null) {
        break missingId;
      }

      // Last lookup; passing it means every required child was found.
      id = R.id.tv_game_detail_reservation_dialog_wechat_name;
      TextView tvGameDetailReservationDialogWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailReservationDialogWechatName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null, so the @NonNull fields hold.
      return new ViewGameDetailReservationDialogBinding((LinearLayout) rootView,
          gameDetailReservationDialogAutoDownload, gameDetailReservationDialogCalendarNotify,
          gameDetailReservationDialogConfirm, gameDetailReservationDialogSubTitle,
          gameDetailReservationDialogTitle, gameDetailReservationDialogWechatReminder,
          ivGameDetailReservationDialogArrow, ivGameDetailReservationDialogArrowTitle,
          ivGameDetailReservationDialogAutoDownload, ivGameDetailReservationDialogCalendarNotify,
          ivGameDetailReservationDialogWechat, tvGameDetailReservationDialogAutoDownload,
          tvGameDetailReservationDialogCalendarNotify, tvGameDetailReservationDialogTip,
          tvGameDetailReservationDialogTipTitle, tvGameDetailReservationDialogWechatName);
    }
    // Names the failed id by its resource name rather than its integer value; id is always the
    // last one assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
