/*
 * Binds the important-video layout: a ConstraintLayout root holding an ImageView and a VideoView.
 * The inflate overloads inflate the layout and give the tree to bind. bind finds both children by
 * id and builds the binding, or throws naming whichever id is absent first.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.video.VideoView;

public final class ActivityImportantVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView importantVideoClose;

  @NonNull
  public final VideoView importantVideoView;

  public ActivityImportantVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView importantVideoClose, @NonNull VideoView importantVideoView) {
    this.rootView = rootView;
    this.importantVideoClose = importantVideoClose;
    this.importantVideoView = importantVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportantVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportantVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies LayoutParams only; attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_important_video, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportantVideoBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The close ImageView is checked first, so a layout missing both views reports
    // important_video_close.
    missingId: {
      id = R.id.important_video_close;
      ImageView importantVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (importantVideoClose == null) {
        break missingId;
      }

      id = R.id.important_video_view;
      VideoView importantVideoView = ViewBindings.findChildViewById(rootView, id);
      if (importantVideoView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new ActivityImportantVideoBinding((ConstraintLayout) rootView, importantVideoClose,
          importantVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
