/*
 * Binds the views of the holder_legend_game_item layout to typed final fields, so callers can
 * reach each child without their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each of six children by id under that root and passes them to
 * the constructor, with the root cast to ConstraintLayout. If any child is absent, bind throws
 * instead of returning a partly filled binding, so every field of a returned instance is non-null.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.jiaoyi.R;

public final class HolderLegendGameItemBinding implements ViewBinding {
  /**
   * Same object that getRoot returns and that bind received, so it is the top of the layout rather
   * than a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLegendGameItemDownload;

  @NonNull
  public final CommonImageView ciGameItemIcon;

  @NonNull
  public final FlowLayout gameItemLabelContainer;

  @NonNull
  public final ImageView legendGameItemBackground;

  @NonNull
  public final TextView tvGameItemName;

  @NonNull
  public final TextView tvItemRankNum;

  public HolderLegendGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLegendGameItemDownload, @NonNull CommonImageView ciGameItemIcon,
      @NonNull FlowLayout gameItemLabelContainer, @NonNull ImageView legendGameItemBackground,
      @NonNull TextView tvGameItemName, @NonNull TextView tvItemRankNum) {
    this.rootView = rootView;
    this.btnLegendGameItemDownload = btnLegendGameItemDownload;
    this.ciGameItemIcon = ciGameItemIcon;
    this.gameItemLabelContainer = gameItemLabelContainer;
    this.legendGameItemBackground = legendGameItemBackground;
    this.tvGameItemName = tvGameItemName;
    this.tvItemRankNum = tvItemRankNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLegendGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLegendGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses parent to build layout params and
    // returns the inflated root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.holder_legend_game_item, parent, false);
    // Callers that pass true must also pass a non-null parent, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLegendGameItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block. That skips the return and falls through
    // to the error below, with id still set to the view that was not found.
    missingId: {
      id = R.id.btn_legend_game_item_download;
      ImageView btnLegendGameItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnLegendGameItemDownload == null) {
        break missingId;
      }

      id = R.id.ci_game_item_icon;
      CommonImageView ciGameItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ciGameItemIcon == null) {
        break missingId;
      }

      id = R.id.game_item_label_container;
      FlowLayout gameItemLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameItemLabelContainer == null) {
        break missingId;
      }

      id = R.id.legend_game_item_background;
      ImageView legendGameItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (legendGameItemBackground == null) {
        break missingId;
      }

      id = R.id.tv_game_item_name;
      TextView tvGameItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_rank_num;
      TextView tvItemRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRankNum == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new HolderLegendGameItemBinding((ConstraintLayout) rootView,
          btnLegendGameItemDownload, ciGameItemIcon, gameItemLabelContainer,
          legendGameItemBackground, tvGameItemName, tvItemRankNum);
    }
    // For example, if ci_game_item_icon is absent, id still holds R.id.ci_game_item_icon, so the
    // message names that resource; lookups after the first missing one are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
