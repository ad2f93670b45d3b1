/*
 * Binds an already inflated view tree to typed fields for a label ImageView, a notify TextView, a
 * TimeCountDownView and the root ConstraintLayout. The class has no inflate method, so callers
 * inflate the layout themselves and pass its root to bind. bind finds each child by id and throws
 * NullPointerException on the first missing one.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.view.TimeCountDownView;

public final class ViewRedEnvelopeNotifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView label;

  @NonNull
  public final TextView redPackageNotify;

  /**
   * Holds the same object as root, since bind fills both from the one rootView instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TimeCountDownView countDown;

  public ViewRedEnvelopeNotifyBinding(@NonNull ConstraintLayout root, @NonNull ImageView label,
      @NonNull TextView redPackageNotify, @NonNull ConstraintLayout container,
      @NonNull TimeCountDownView countDown) {
    this.root = root;
    this.label = label;
    this.redPackageNotify = redPackageNotify;
    this.container = container;
    this.countDown = countDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewRedEnvelopeNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.red_package_label;
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.red_package_notify;
      TextView redPackageNotify = ViewBindings.findChildViewById(rootView, id);
      if (redPackageNotify == null) {
        break missingId;
      }

      // This cast runs after the label and notify lookups but before the count-down one; a root
      // that is not a ConstraintLayout then throws ClassCastException, even if
      // red_package_time_count_down is absent.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.red_package_time_count_down;
      TimeCountDownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      return new ViewRedEnvelopeNotifyBinding((ConstraintLayout) rootView, label, redPackageNotify, container,
          countDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
