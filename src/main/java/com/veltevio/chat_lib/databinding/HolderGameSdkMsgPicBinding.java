package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.RCFrameLayout;
import com.veltevio.chat_lib.R;

/**
 * Binds an RCFrameLayout root holding horizontal, square and vertical ImageViews. It uses the same
 * three ids, in the same order, as HolderChatMessagePictureBinding. bind requires all three
 * children and throws a NullPointerException naming the first one it cannot find. Only then does
 * it cast the root, so a partly filled binding is never returned.
 */
public final class HolderGameSdkMsgPicBinding implements ViewBinding {
  @NonNull
  public final RCFrameLayout rootView;

  /**
   * All three image fields are non-null after bind, because any failed lookup throws before the
   * constructor runs.
   */
  @NonNull
  public final ImageView horizontalCustomerPicture;

  @NonNull
  public final ImageView squareCustomerPicture;

  @NonNull
  public final ImageView verticalCustomerPicture;

  public HolderGameSdkMsgPicBinding(@NonNull RCFrameLayout rootView,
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
  public static HolderGameSdkMsgPicBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the child that was null.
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
      return new HolderGameSdkMsgPicBinding((RCFrameLayout) rootView, horizontalCustomerPicture,
          squareCustomerPicture, verticalCustomerPicture);
    }
    // For example, with the horizontal and square pictures found but vertical_customer_picture
    // missing, id equals R.id.vertical_customer_picture here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
