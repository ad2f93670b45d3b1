/*
 * Wraps a game list ad dialog under a FrameLayout root: a close button, a one-press download
 * button, three decorative images and a RecyclerView for the game entries. inflate creates the
 * tree from R.layout.dialog_game_list_ad and gives the root to bind. bind resolves all six child
 * IDs in order and constructs the binding, or throws naming the first ID it could not find. Every
 * field is assigned once in the constructor, and getRoot exposes the FrameLayout root.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class DialogGameListAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnCloseGameListAd;

  @NonNull
  public final ImageView btnOnePressDownload;

  @NonNull
  public final ImageView ivDialogGameListAdCenter;

  @NonNull
  public final ImageView ivDialogGameListAdTop;

  @NonNull
  public final ImageView ivGameListBackground;

  /**
   * findChildViewById returns whatever view sits at this ID. If that view is not a RecyclerView,
   * bind's assignment fails with ClassCastException rather than the missing-ID message.
   */
  @NonNull
  public final RecyclerView rvGameListAd;

  public DialogGameListAdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseGameListAd, @NonNull ImageView btnOnePressDownload,
      @NonNull ImageView ivDialogGameListAdCenter, @NonNull ImageView ivDialogGameListAdTop,
      @NonNull ImageView ivGameListBackground, @NonNull RecyclerView rvGameListAd) {
    this.rootView = rootView;
    this.btnCloseGameListAd = btnCloseGameListAd;
    this.btnOnePressDownload = btnOnePressDownload;
    this.ivDialogGameListAdCenter = ivDialogGameListAdCenter;
    this.ivDialogGameListAdTop = ivDialogGameListAdTop;
    this.ivGameListBackground = ivGameListBackground;
    this.rvGameListAd = rvGameListAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and adds the root by hand only when attachToParent is true, which then
   * requires a non-null parent to avoid a NullPointerException at addView.
   */
  @NonNull
  public static DialogGameListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameListAdBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Checks run close button, download button, center image, top image, background, then the
    // list. For example, with both the download button and the RecyclerView missing, the message
    // names btn_one_press_download.
    missingId: {
      id = R.id.btn_close_game_list_ad;
      ImageView btnCloseGameListAd = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseGameListAd == null) {
        break missingId;
      }

      id = R.id.btn_one_press_download;
      ImageView btnOnePressDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnOnePressDownload == null) {
        break missingId;
      }

      id = R.id.iv_dialog_game_list_ad_center;
      ImageView ivDialogGameListAdCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogGameListAdCenter == null) {
        break missingId;
      }

      id = R.id.iv_dialog_game_list_ad_top;
      ImageView ivDialogGameListAdTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogGameListAdTop == null) {
        break missingId;
      }

      id = R.id.iv_game_list_background;
      ImageView ivGameListBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivGameListBackground == null) {
        break missingId;
      }

      id = R.id.rv_game_list_ad;
      RecyclerView rvGameListAd = ViewBindings.findChildViewById(rootView, id);
      if (rvGameListAd == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups succeed. A root of another type
      // throws ClassCastException here.
      return new DialogGameListAdBinding((FrameLayout) rootView, btnCloseGameListAd,
          btnOnePressDownload, ivDialogGameListAdCenter, ivDialogGameListAdTop,
          ivGameListBackground, rvGameListAd);
    }
    // Turns the numeric ID left by the break into its resource name, so the exception identifies
    // the absent view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
