/*
 * Holds references to the like ImageView and count TextView of the widget_like_button layout,
 * whose root is a LinearLayout. bind resolves both by id and throws naming the first one missing.
 * inflate creates the tree and then binds it.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class WidgetLikeButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likeNum;

  public WidgetLikeButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView likeButton,
      @NonNull TextView likeNum) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.likeNum = likeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLikeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. attachToParent only triggers the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_like_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLikeButtonBinding bind(@NonNull View rootView) {
    int id;
    // If like_btn is absent, id is still like_btn when the break happens, so like_num is never
    // looked up and the message names like_btn.
    missingId: {
      id = R.id.like_btn;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new WidgetLikeButtonBinding((LinearLayout) rootView, likeButton, likeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
