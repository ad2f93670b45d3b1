/*
 * Binds the important game card layout. bind searches a FrameLayout root for sixteen children,
 * among them a VideoView, an RCRelativeLayout, background and banner images, bottom button and
 * description texts, a discount label, a ScrollTextView for the name and an ImageView. It also
 * takes the root itself as frameLayout. Lookups happen one by one, and the first missing child
 * ends binding with a NullPointerException naming that id, so a half-filled holder is never built.
 * The constructor then stores every view in a public final field for the caller to fill with data.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ScrollTextView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;
import com.ll.llgame.view.widget.video.VideoView;

/**
 * rootView and frameLayout end up as the same FrameLayout, both taken from the root passed to
 * bind.
 */
public final class HolderImportantGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonImageView backgroundImage;

  @NonNull
  public final CommonImageView holderImportantGameBanner;

  @NonNull
  public final TextView holderImportantGameBottomBtn;

  @NonNull
  public final TextView holderImportantGameBottomDesc;

  @NonNull
  public final ConstraintLayout holderImportantGameBottomRoot;

  @NonNull
  public final TextView holderImportantGameCategory;

  @NonNull
  public final DiscountLabelView discountLabel;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final ScrollTextView holderImportantGameName;

  @NonNull
  public final TextView holderImportantGameNewServer;

  @NonNull
  public final ConstraintLayout holderImportantLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView holderNewGame;

  @NonNull
  public final RCRelativeLayout parentVideoLayout;

  /**
   * Declared after most other views but passed second to the constructor, so field order and
   * parameter order do not match.
   */
  @NonNull
  public final VideoView gameVideoView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View videoSplit;

  /**
   * Parameters follow bind's lookup order, with gameVideoView right after rootView, not the field
   * order. Each is stored to the field of the same name, so swapping two arguments of the same
   * type, such as backgroundImage and holderImportantGameBanner, would compile and silently bind
   * the wrong views.
   */
  public HolderImportantGameBinding(@NonNull FrameLayout rootView,
      @NonNull VideoView gameVideoView,
      @NonNull CommonImageView backgroundImage, @NonNull CommonImageView holderImportantGameBanner,
      @NonNull TextView holderImportantGameBottomBtn, @NonNull TextView holderImportantGameBottomDesc,
      @NonNull ConstraintLayout holderImportantGameBottomRoot, @NonNull TextView holderImportantGameCategory,
      @NonNull DiscountLabelView discountLabel, @NonNull CommonImageView gameIcon,
      @NonNull LinearLayout midLayout, @NonNull ScrollTextView holderImportantGameName,
      @NonNull TextView holderImportantGameNewServer, @NonNull ConstraintLayout holderImportantLayout,
      @NonNull FrameLayout frameLayout, @NonNull ImageView holderNewGame,
      @NonNull RCRelativeLayout parentVideoLayout, @NonNull View videoSplit) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.holderImportantGameBanner = holderImportantGameBanner;
    this.holderImportantGameBottomBtn = holderImportantGameBottomBtn;
    this.holderImportantGameBottomDesc = holderImportantGameBottomDesc;
    this.holderImportantGameBottomRoot = holderImportantGameBottomRoot;
    this.holderImportantGameCategory = holderImportantGameCategory;
    this.discountLabel = discountLabel;
    this.gameIcon = gameIcon;
    this.midLayout = midLayout;
    this.holderImportantGameName = holderImportantGameName;
    this.holderImportantGameNewServer = holderImportantGameNewServer;
    this.holderImportantLayout = holderImportantLayout;
    this.frameLayout = frameLayout;
    this.holderNewGame = holderNewGame;
    this.parentVideoLayout = parentVideoLayout;
    this.gameVideoView = gameVideoView;
    this.videoSplit = videoSplit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderImportantGameBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in the order below. For example, if holder_important_game_discount is
    // absent, the first seven succeed, id is set to the discount id, the null result breaks out,
    // and the message names that id.
    missingId: {
      id = R.id.game_video_view;
      VideoView gameVideoView = ViewBindings.findChildViewById(rootView, id);
      if (gameVideoView == null) {
        break missingId;
      }

      // The id name differs from the field name here: holder_important_bg fills backgroundImage.
      id = R.id.holder_important_bg;
      CommonImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.holder_important_game_banner;
      CommonImageView holderImportantGameBanner = ViewBindings.findChildViewById(rootView, id);
      if (holderImportantGameBanner == null) {
        break missingId;
      }

      id = R.id.holder_important_game_bottom_btn;
      TextView holderImportantGameBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (holderImportantGameBottomBtn == null) {
        break missingId;
      }

      id = R.id.holder_important_game_bottom_desc;
      TextView holderImportantGameBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (holderImportantGameBottomDesc == null) {
        break missingId;
      }

      id = R.id.holder_important_game_bottom_root;
      ConstraintLayout holderImportantGameBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (holderImportantGameBottomRoot == null) {
        break missingId;
      }

      id = R.id.holder_important_game_category;
      TextView holderImportantGameCategory = ViewBindings.findChildViewById(rootView, id);
      if (holderImportantGameCategory == null) {
        break missingId;
      }

      // Likewise holder_important_game_discount fills discountLabel, and the next id,
      // holder_important_game_icon, fills gameIcon.
      id = R.id.holder_important_game_discount;
      DiscountLabelView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.holder_important_game_icon;
      CommonImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.holder_important_game_mid_layout;
      LinearLayout midLayout = ViewBindings.findChildViewById(rootView, id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.holder_important_game_name;
      ScrollTextView holderImportantGameName = ViewBindings.findChildViewById(rootView, id);
      if (holderImportantGameName == null) {
        break missingId;
      }

      id = R.id.holder_important_game_new_server;
      TextView holderImportantGameNewServer = ViewBindings.findChildViewById(rootView, id);
      if (holderImportantGameNewServer == null) {
        break missingId;
      }

      id = R.id.holder_important_layout;
      ConstraintLayout holderImportantLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderImportantLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id check is made for it; a root that is not
      // a FrameLayout throws ClassCastException here, before the last three lookups run.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.holder_new_game;
      ImageView holderNewGame = ViewBindings.findChildViewById(rootView, id);
      if (holderNewGame == null) {
        break missingId;
      }

      // layout_parent_game_video fills parentVideoLayout, another case where the id and field
      // names differ.
      id = R.id.layout_parent_game_video;
      RCRelativeLayout parentVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentVideoLayout == null) {
        break missingId;
      }

      id = R.id.video_split;
      View videoSplit = ViewBindings.findChildViewById(rootView, id);
      if (videoSplit == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again for rootView, so rootView and frameLayout hold the
      // same object.
      return new HolderImportantGameBinding((FrameLayout) rootView, gameVideoView, backgroundImage,
          holderImportantGameBanner, holderImportantGameBottomBtn, holderImportantGameBottomDesc, holderImportantGameBottomRoot, holderImportantGameCategory, discountLabel, gameIcon,
          midLayout, holderImportantGameName, holderImportantGameNewServer, holderImportantLayout, frameLayout, holderNewGame,
          parentVideoLayout, videoSplit);
    }
    // id still holds the value from the failed step, so the message names exactly one missing
    // child even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
