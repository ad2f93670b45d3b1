/*
 * Binds the holder_main_bottom_tips layout, whose root is taken as a FrameLayout, to a binding
 * that holds that root and its single TextView child. Only bind is offered, so the caller must
 * already have the inflated view.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderMainBottomTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView bottomViewText;

  public HolderMainBottomTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView bottomViewText) {
    this.rootView = rootView;
    this.bottomViewText = bottomViewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMainBottomTipsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // With a single lookup, the error path can only ever name bottom_view_text.
    missingId: {
      id = R.id.bottom_view_text;
      TextView bottomViewText = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout, even though the text view
      // was found.
      return new HolderMainBottomTipsBinding((FrameLayout) rootView, bottomViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
