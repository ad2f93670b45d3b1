/*
 * Binds a LinearLayout bar holding a DownloadProgressBar and three TextViews. inflate creates the
 * layout detached, attaches it to a parent only when asked, and delegates to bind. bind resolves
 * the four children in a fixed order, and the first absent one ends binding with a
 * NullPointerException naming its resource. A returned binding therefore always has every field
 * set.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class ViewGameDetailBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DownloadProgressBar downloadProgressBarGameDetail;

  @NonNull
  public final TextView gameDetailComment;

  @NonNull
  public final TextView gameDetailRecycle;

  @NonNull
  public final TextView gameDetailShare;

  public ViewGameDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadProgressBar downloadProgressBarGameDetail, @NonNull TextView gameDetailComment,
      @NonNull TextView gameDetailRecycle, @NonNull TextView gameDetailShare) {
    this.rootView = rootView;
    this.downloadProgressBarGameDetail = downloadProgressBarGameDetail;
    this.gameDetailComment = gameDetailComment;
    this.gameDetailRecycle = gameDetailRecycle;
    this.gameDetailShare = gameDetailShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets it supply layout parameters without attaching; attaching
    // is done below only on request.
    View root = inflater.inflate(R.layout.view_game_detail_bottom, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.download_progress_bar_game_detail;
      // The class check happens at this assignment, so a view with this id that is not a
      // DownloadProgressBar throws ClassCastException, not the missing-view error.
      DownloadProgressBar downloadProgressBarGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBarGameDetail == null) {
        break missingId;
      }

      id = R.id.game_detail_comment;
      TextView gameDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailComment == null) {
        break missingId;
      }

      id = R.id.game_detail_recycle;
      TextView gameDetailRecycle = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailRecycle == null) {
        break missingId;
      }

      id = R.id.game_detail_share;
      TextView gameDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailShare == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewGameDetailBottomBinding((LinearLayout) rootView, downloadProgressBarGameDetail,
          gameDetailComment, gameDetailRecycle, gameDetailShare);
    }
    // For example, if game_detail_recycle is absent, the first two lookups pass, id holds that
    // id's value, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
