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
 * Binds the featured game card: a FrameLayout root holding video, banner, icon, labels and a
 * bottom bar. Every child reference is required. frameLayout is not a child; it is the root
 * itself.
 */
public final class HolderImportantGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonImageView backgroundImage;

  @NonNull
  public final CommonImageView bannerImage;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final TextView bottomDesc;

  @NonNull
  public final ConstraintLayout bottomRoot;

  @NonNull
  public final TextView category;

  @NonNull
  public final DiscountLabelView discountLabel;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final ScrollTextView gameName;

  @NonNull
  public final TextView newServer;

  @NonNull
  public final ConstraintLayout importantLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView newGameBadge;

  @NonNull
  public final RCRelativeLayout parentVideoLayout;

  @NonNull
  public final VideoView gameVideoView;

  @NonNull
  public final View videoSplit;

  /**
   * gameVideoView is the second parameter although its field is declared near the end. Constructor
   * calls must follow this parameter order.
   */
  public HolderImportantGameBinding(@NonNull FrameLayout rootView,
      @NonNull VideoView gameVideoView,
      @NonNull CommonImageView backgroundImage, @NonNull CommonImageView bannerImage,
      @NonNull TextView bottomButton, @NonNull TextView bottomDesc,
      @NonNull ConstraintLayout bottomRoot, @NonNull TextView category,
      @NonNull DiscountLabelView discountLabel, @NonNull CommonImageView gameIcon,
      @NonNull LinearLayout midLayout, @NonNull ScrollTextView gameName,
      @NonNull TextView newServer, @NonNull ConstraintLayout importantLayout,
      @NonNull FrameLayout frameLayout, @NonNull ImageView newGameBadge,
      @NonNull RCRelativeLayout parentVideoLayout, @NonNull View videoSplit) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bannerImage = bannerImage;
    this.bottomButton = bottomButton;
    this.bottomDesc = bottomDesc;
    this.bottomRoot = bottomRoot;
    this.category = category;
    this.discountLabel = discountLabel;
    this.gameIcon = gameIcon;
    this.midLayout = midLayout;
    this.gameName = gameName;
    this.newServer = newServer;
    this.importantLayout = importantLayout;
    // bind passes the same object here as for rootView, not a separate child.
    this.frameLayout = frameLayout;
    this.newGameBadge = newGameBadge;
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
    missingId: {
      // The video view is checked first, so a layout lacking it reports game_video_view even if
      // other IDs are also absent.
      id = R.id.game_video_view;
      VideoView gameVideoView = ViewBindings.findChildViewById(rootView, id);
      if (gameVideoView == null) {
        break missingId;
      }

      id = R.id.holder_important_bg;
      CommonImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.holder_important_game_banner;
      CommonImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.holder_important_game_bottom_btn;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.holder_important_game_bottom_desc;
      TextView bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.holder_important_game_bottom_root;
      ConstraintLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.holder_important_game_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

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
      ScrollTextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.holder_important_game_new_server;
      TextView newServer = ViewBindings.findChildViewById(rootView, id);
      if (newServer == null) {
        break missingId;
      }

      id = R.id.holder_important_layout;
      ConstraintLayout importantLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantLayout == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds holder_important_layout. A root that is not a
      // FrameLayout throws ClassCastException at this cast, before the last three IDs are checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.holder_new_game;
      ImageView newGameBadge = ViewBindings.findChildViewById(rootView, id);
      if (newGameBadge == null) {
        break missingId;
      }

      id = R.id.layout_parent_game_video;
      RCRelativeLayout parentVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentVideoLayout == null) {
        break missingId;
      }

      id = R.id.video_split;
      // Typed as plain View, so any view class carrying this ID satisfies the lookup.
      View videoSplit = ViewBindings.findChildViewById(rootView, id);
      if (videoSplit == null) {
        break missingId;
      }

      // Eighteen positional arguments, many sharing a type (CommonImageView, TextView,
      // ConstraintLayout). A reordering still compiles and silently misassigns fields.
      return new HolderImportantGameBinding((FrameLayout) rootView, gameVideoView, backgroundImage,
          bannerImage, bottomButton, bottomDesc, bottomRoot, category, discountLabel, gameIcon,
          midLayout, gameName, newServer, importantLayout, frameLayout, newGameBadge,
          parentVideoLayout, videoSplit);
    }
    // Only reached via break, with id naming the first view not found in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
