/*
 * Wraps the loading pop-up layout, whose FrameLayout root holds a single progress bar found by ID.
 * inflate builds the view tree and passes it to bind. bind looks up the progress bar and returns a
 * binding that holds both views, or throws if the ID is absent.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class ViewCommonLoadingPopUpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  public ViewCommonLoadingPopUpBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonLoadingPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params for the
    // root's layout attributes, while attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.view_common_loading_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonLoadingPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      // pb_loading_progress is the only lookup, so it is the only ID this exception can name.
      if (loadingProgress == null) {
        break missingId;
      }

      return new ViewCommonLoadingPopUpBinding((FrameLayout) rootView, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
