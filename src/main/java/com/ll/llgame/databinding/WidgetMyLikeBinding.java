/*
 * Holds references to the tip TextView and red-dot ImageView of the widget_my_like layout, whose
 * root is a ConstraintLayout. inflate creates the tree, and bind resolves both children by id,
 * throwing on the first missing one.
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

import com.ll.jiaoyi.R;

public final class WidgetMyLikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView msgLikeTips;

  @NonNull
  public final ImageView redDot;

  public WidgetMyLikeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgLikeTips,
      @NonNull ImageView redDot) {
    this.rootView = rootView;
    this.msgLikeTips = msgLikeTips;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so it happens only when requested, and parent
    // must not be null then.
    View root = inflater.inflate(R.layout.widget_my_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMyLikeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If msg_like_tips is found but red_dot is not, the break leaves
    // id at red_dot and the message names it.
    missingId: {
      id = R.id.msg_like_tips;
      TextView msgLikeTips = ViewBindings.findChildViewById(rootView, id);
      if (msgLikeTips == null) {
        break missingId;
      }

      id = R.id.red_dot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new WidgetMyLikeBinding((ConstraintLayout) rootView, msgLikeTips, redDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
