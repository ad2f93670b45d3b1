/*
 * Binds a LinearLayout root to its two children, a delete icon and a title text, found by id. bind
 * either returns the three views together or throws naming the first id it could not find.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderSearchHistoryTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView searchHistoryDelete;

  @NonNull
  public final TextView searchHistoryTitle;

  /**
   * Stores the views unchecked; only bind verifies they exist.
   */
  public HolderSearchHistoryTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchHistoryDelete, @NonNull TextView searchHistoryTitle) {
    this.rootView = rootView;
    this.searchHistoryDelete = searchHistoryDelete;
    this.searchHistoryTitle = searchHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * search_history_delete is checked first, so if both children are missing the message names it
   * and the title lookup is skipped.
   */
  @NonNull
  public static HolderSearchHistoryTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.search_history_delete;
      ImageView searchHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.search_history_title;
      TextView searchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type throws ClassCastException only when
      // both children were found.
      return new HolderSearchHistoryTitleBinding((LinearLayout) rootView, searchHistoryDelete, searchHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
