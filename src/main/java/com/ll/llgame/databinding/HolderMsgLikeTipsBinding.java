/*
 * Binds an inflated holder whose FrameLayout root contains one MyLikeTipsView, found by the id
 * my_like_view, so callers can reach that view through a final field without searching for it
 * themselves.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.message.view.widget.MyLikeTipsView;

public final class HolderMsgLikeTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyLikeTipsView myLikeView;

  public HolderMsgLikeTipsBinding(@NonNull FrameLayout rootView,
      @NonNull MyLikeTipsView myLikeView) {
    this.rootView = rootView;
    this.myLikeView = myLikeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMsgLikeTipsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // With only one lookup, a missing view is always reported as my_like_view; a root that is not
    // a FrameLayout instead fails at the cast below with ClassCastException.
    missingId: {
      id = R.id.my_like_view;
      MyLikeTipsView myLikeView = ViewBindings.findChildViewById(rootView, id);
      if (myLikeView == null) {
        break missingId;
      }

      return new HolderMsgLikeTipsBinding((FrameLayout) rootView, myLikeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
