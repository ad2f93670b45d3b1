/*
 * Wraps the game list ad item layout and exposes its ConstraintLayout root and four child views as
 * final fields. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order. It then either builds the binding through the constructor or throws on the first id it
 * cannot find. The root handed to bind must be a ConstraintLayout, because bind casts it without a
 * check.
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
import com.ll.jiaoyi.R;

public final class HolderGameListAdItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonGameListAdDownload;

  @NonNull
  public final CommonImageView ciGameIcon;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final TextView tvParentTitle;

  /**
   * Stores the views exactly as passed, with no lookup or null check; only bind verifies that each
   * child exists.
   */
  public HolderGameListAdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonGameListAdDownload, @NonNull CommonImageView ciGameIcon,
      @NonNull TextView tvChildTitle, @NonNull TextView tvParentTitle) {
    this.rootView = rootView;
    this.buttonGameListAdDownload = buttonGameListAdDownload;
    this.ciGameIcon = ciGameIcon;
    this.tvChildTitle = tvChildTitle;
    this.tvParentTitle = tvParentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameListAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container and
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameListAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the inflater build layout params
    // from the parent while returning the layout root itself, so bind receives the item view and
    // not the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.holder_game_list_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameListAdItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw and skip the
    // constructor; id keeps the last value tried, so if ci_game_icon is missing the message names
    // that resource and not the download button.
    missingId: {
      id = R.id.button_game_list_ad_download;
      ImageView buttonGameListAdDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonGameListAdDownload == null) {
        break missingId;
      }

      id = R.id.ci_game_icon;
      CommonImageView ciGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ciGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_parent_title;
      TextView tvParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTitle == null) {
        break missingId;
      }

      return new HolderGameListAdItemBinding((ConstraintLayout) rootView, buttonGameListAdDownload,
          ciGameIcon, tvChildTitle, tvParentTitle);
    }
    // getResourceName turns the numeric id kept from the failed step into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
