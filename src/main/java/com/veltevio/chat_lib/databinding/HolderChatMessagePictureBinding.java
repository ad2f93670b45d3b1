/*
 * Binds an RCFrameLayout root holding three ImageViews: horizontal, square and vertical. bind
 * requires all three. It looks them up in that order and throws a NullPointerException naming the
 * first one that is null, so it never returns a partly filled binding. The root is cast only after
 * all three are found.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.RCFrameLayout;
import com.veltevio.chat_lib.R;

public final class HolderChatMessagePictureBinding implements ViewBinding {
  @NonNull
  public final RCFrameLayout rootView;

  /**
   * All three image fields are non-null after bind, because bind throws instead of returning when
   * any lookup fails.
   */
  @NonNull
  public final ImageView horizontalCustomerPicture;

  @NonNull
  public final ImageView squareCustomerPicture;

  @NonNull
  public final ImageView verticalCustomerPicture;

  public HolderChatMessagePictureBinding(@NonNull RCFrameLayout rootView,
      @NonNull ImageView horizontalCustomerPicture, @NonNull ImageView squareCustomerPicture,
      @NonNull ImageView verticalCustomerPicture) {
    this.rootView = rootView;
    this.horizontalCustomerPicture = horizontalCustomerPicture;
    this.squareCustomerPicture = squareCustomerPicture;
    this.verticalCustomerPicture = verticalCustomerPicture;
  }

  @Override
  @NonNull
  public RCFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessagePictureBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so the error path always reports the child that was actually
    // missing.
    int id;
    missingId: {
      id = R.id.horizontal_customer_picture;
      ImageView horizontalCustomerPicture = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCustomerPicture == null) {
        break missingId;
      }

      id = R.id.square_customer_picture;
      ImageView squareCustomerPicture = ViewBindings.findChildViewById(rootView, id);
      if (squareCustomerPicture == null) {
        break missingId;
      }

      id = R.id.vertical_customer_picture;
      ImageView verticalCustomerPicture = ViewBindings.findChildViewById(rootView, id);
      if (verticalCustomerPicture == null) {
        break missingId;
      }

      // ClassCastException is possible only when all three children exist but the root is not an
      // RCFrameLayout.
      return new HolderChatMessagePictureBinding((RCFrameLayout) rootView,
          horizontalCustomerPicture, squareCustomerPicture, verticalCustomerPicture);
    }
    // For example, with the horizontal picture found and the square one missing, id equals
    // R.id.square_customer_picture and the vertical one is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
