/*
 * Holds typed references to the time and title text views of a ConstraintLayout row. bind finds
 * both children under the root, time first, and throws with the resource name of whichever is
 * missing first; the constructor only stores what it receives.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderActivityAndNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView holderActivityTime;

  @NonNull
  public final TextView holderActivityTitle;

  public HolderActivityAndNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView holderActivityTime, @NonNull TextView holderActivityTitle) {
    this.rootView = rootView;
    this.holderActivityTime = holderActivityTime;
    this.holderActivityTitle = holderActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If the root is not a ConstraintLayout, the cast in the return throws ClassCastException, but
   * only after both children were found.
   */
  @NonNull
  public static HolderActivityAndNoticeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.holder_activity_time;
      TextView holderActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (holderActivityTime == null) {
        break missingId;
      }

      id = R.id.holder_activity_title;
      TextView holderActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderActivityTitle == null) {
        break missingId;
      }

      return new HolderActivityAndNoticeBinding((ConstraintLayout) rootView, holderActivityTime, holderActivityTitle);
    }
    // id still holds the lookup that failed, so getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
