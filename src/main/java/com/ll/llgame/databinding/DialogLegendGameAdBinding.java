/*
 * Wraps one inflated dialog_legend_game_ad view tree and keeps direct references to fourteen of
 * its id-bearing children, so callers reach them without repeated lookups. inflate builds the tree
 * and always hands it to bind. bind looks up each required child in a fixed order, and it either
 * constructs the binding or throws an exception naming the first id that is absent. The
 * constructor only stores what it is given, so every field points into the same tree that getRoot
 * returns. Nothing is held statically, so each call to inflate or bind yields a new, independent
 * binding.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.jiaoyi.R;

public final class DialogLegendGameAdBinding implements ViewBinding {
  /**
   * Root of the tree, typed FrameLayout because bind casts the passed view to that type; getRoot
   * hands back this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnCloseGameListAd;

  @NonNull
  public final ImageView btnLegendGameOnePressDownload;

  @NonNull
  public final CommonImageView ciGameIcon;

  @NonNull
  public final FrameLayout flLegendGameCoupon;

  @NonNull
  public final FlowLayout gameListLabelContainer;

  @NonNull
  public final ImageView ivLegendGameBottom;

  @NonNull
  public final ImageView ivLegendGameCenter;

  @NonNull
  public final ImageView ivLegendGameDownload;

  @NonNull
  public final ImageView ivLegendGameTop;

  @NonNull
  public final RecyclerView legendGameSubList;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvLegendGameCouponDesc;

  @NonNull
  public final TextView tvLegendGameCouponName;

  @NonNull
  public final TextView tvRankNum;

  public DialogLegendGameAdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseGameListAd, @NonNull ImageView btnLegendGameOnePressDownload,
      @NonNull CommonImageView ciGameIcon, @NonNull FrameLayout flLegendGameCoupon,
      @NonNull FlowLayout gameListLabelContainer, @NonNull ImageView ivLegendGameBottom,
      @NonNull ImageView ivLegendGameCenter, @NonNull ImageView ivLegendGameDownload,
      @NonNull ImageView ivLegendGameTop, @NonNull RecyclerView legendGameSubList,
      @NonNull TextView tvGameName, @NonNull TextView tvLegendGameCouponDesc,
      @NonNull TextView tvLegendGameCouponName, @NonNull TextView tvRankNum) {
    this.rootView = rootView;
    this.btnCloseGameListAd = btnCloseGameListAd;
    this.btnLegendGameOnePressDownload = btnLegendGameOnePressDownload;
    this.ciGameIcon = ciGameIcon;
    this.flLegendGameCoupon = flLegendGameCoupon;
    this.gameListLabelContainer = gameListLabelContainer;
    this.ivLegendGameBottom = ivLegendGameBottom;
    this.ivLegendGameCenter = ivLegendGameCenter;
    this.ivLegendGameDownload = ivLegendGameDownload;
    this.ivLegendGameTop = ivLegendGameTop;
    this.legendGameSubList = legendGameSubList;
    this.tvGameName = tvGameName;
    this.tvLegendGameCouponDesc = tvLegendGameCouponDesc;
    this.tvLegendGameCouponName = tvLegendGameCouponName;
    this.tvRankNum = tvRankNum;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, narrowed to FrameLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegendGameAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build the root's
    // layout params from the parent's type, but leaves adding the view to the step below.
    View root = inflater.inflate(R.layout.dialog_legend_game_ad, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so inflate fails exactly as bind does when the layout lacks a
    // required id.
    return bind(root);
  }

  /**
   * Accepts an already inflated view. rootView must be a FrameLayout, or the cast in the final
   * constructor call throws ClassCastException even after all lookups succeed.
   */
  @NonNull
  public static DialogLegendGameAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a lookup returns null and the break runs, id
      // still holds the id that failed. Because checks run in this order, a layout missing both
      // btn_close_game_list_ad and tv_rank_num reports only btn_close_game_list_ad.
      id = R.id.btn_close_game_list_ad;
      ImageView btnCloseGameListAd = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseGameListAd == null) {
        break missingId;
      }

      id = R.id.btn_legend_game_one_press_download;
      ImageView btnLegendGameOnePressDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnLegendGameOnePressDownload == null) {
        break missingId;
      }

      id = R.id.ci_game_icon;
      CommonImageView ciGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ciGameIcon == null) {
        break missingId;
      }

      id = R.id.fl_legend_game_coupon;
      FrameLayout flLegendGameCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flLegendGameCoupon == null) {
        break missingId;
      }

      id = R.id.game_list_label_container;
      FlowLayout gameListLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameListLabelContainer == null) {
        break missingId;
      }

      id = R.id.iv_legend_game_bottom;
      ImageView ivLegendGameBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendGameBottom == null) {
        break missingId;
      }

      id = R.id.iv_legend_game_center;
      ImageView ivLegendGameCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendGameCenter == null) {
        break missingId;
      }

      id = R.id.iv_legend_game_download;
      ImageView ivLegendGameDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendGameDownload == null) {
        break missingId;
      }

      id = R.id.iv_legend_game_top;
      ImageView ivLegendGameTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendGameTop == null) {
        break missingId;
      }

      id = R.id.legend_game_sub_list;
      RecyclerView legendGameSubList = ViewBindings.findChildViewById(rootView, id);
      if (legendGameSubList == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_legend_game_coupon_desc;
      TextView tvLegendGameCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendGameCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_legend_game_coupon_name;
      TextView tvLegendGameCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendGameCouponName == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast here is where a root of
      // another type fails.
      return new DialogLegendGameAdBinding((FrameLayout) rootView, btnCloseGameListAd,
          btnLegendGameOnePressDownload, ciGameIcon, flLegendGameCoupon, gameListLabelContainer,
          ivLegendGameBottom, ivLegendGameCenter, ivLegendGameDownload, ivLegendGameTop,
          legendGameSubList, tvGameName, tvLegendGameCouponDesc, tvLegendGameCouponName, tvRankNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/tv_rank_num rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
