package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

/**
 * Binding for a search history title row: the root LinearLayout plus its delete icon and title
 * text.
 */
public final class HolderSearchHistoryTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView title;

  public HolderSearchHistoryTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The delete icon is checked before the title, so if both are missing only the delete icon's id
   * is reported. A root that is not a LinearLayout throws ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static HolderSearchHistoryTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.search_history_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.search_history_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HolderSearchHistoryTitleBinding((LinearLayout) rootView, deleteIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
