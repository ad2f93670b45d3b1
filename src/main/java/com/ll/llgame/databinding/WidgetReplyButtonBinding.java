/*
 * Holds a reference to the comment_btn TextView inside the FrameLayout root of
 * widget_reply_button. inflate creates the tree, and bind resolves that single child or throws
 * naming it.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class WidgetReplyButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView commentBtn;

  public WidgetReplyButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commentBtn) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetReplyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached. The addView below attaches it only when asked, and it then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_reply_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetReplyButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure always leaves id at comment_btn, so that is the only name
      // the exception can report.
      id = R.id.comment_btn;
      TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new WidgetReplyButtonBinding((FrameLayout) rootView, commentBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
