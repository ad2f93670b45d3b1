/*
 * Gives typed access to the view_red_package_send layout: its FrameLayout root and eleven required
 * children. These are a wish EditText, add and reduce ImageViews, an icon, and TextViews for
 * title, count, description, max, wish title, cancel and confirm. inflate produces the view tree
 * and hands it to bind. bind looks the children up in a fixed order and either returns the filled
 * binding or throws NullPointerException for the first id not found.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

/**
 * A view binding for the view_red_package_send layout.
 *
 */
public final class ViewRedPackageSendBinding implements ViewBinding {
  /**
   * Top FrameLayout of the layout, identical to the view handed to bind and returned by getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText etRedPackageWishInput;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView reduceButton;

  @NonNull
  public final ImageView packageIcon;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView sendDesc;

  @NonNull
  public final TextView sendMax;

  @NonNull
  public final TextView wishTitle;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Takes the views as given, without null checks; bind is the only path here that verifies each
   * child exists.
   */
  public ViewRedPackageSendBinding(@NonNull FrameLayout root, @NonNull EditText etRedPackageWishInput,
      @NonNull ImageView addButton, @NonNull ImageView reduceButton, @NonNull ImageView packageIcon,
      @NonNull TextView typeTitle, @NonNull TextView count, @NonNull TextView sendDesc,
      @NonNull TextView sendMax, @NonNull TextView wishTitle, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton) {
    this.root = root;
    this.etRedPackageWishInput = etRedPackageWishInput;
    this.addButton = addButton;
    this.reduceButton = reduceButton;
    this.packageIcon = packageIcon;
    this.typeTitle = typeTitle;
    this.count = count;
    this.sendDesc = sendDesc;
    this.sendMax = sendMax;
    this.wishTitle = wishTitle;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewRedPackageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies LayoutParams; with attachToParent true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_red_package_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedPackageSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of lookups decides the reported id: if both iv_count_add and tv_count are absent,
    // the message names iv_count_add because its lookup runs first.
    missingId: {
      id = R.id.et_red_package_wish_input;
      // findChildViewById returns its result through a generic type, so a child of another view
      // class under this id throws ClassCastException at this assignment rather than being treated
      // as missing.
      EditText etRedPackageWishInput = ViewBindings.findChildViewById(rootView, id);
      if (etRedPackageWishInput == null) {
        break missingId;
      }

      // Field names differ from ids from here on: addButton comes from iv_count_add, reduceButton
      // from iv_count_reduce and packageIcon from iv_red_package.
      id = R.id.iv_count_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.iv_count_reduce;
      ImageView reduceButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceButton == null) {
        break missingId;
      }

      id = R.id.iv_red_package;
      ImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.red_package_type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_red_package_send_desc;
      TextView sendDesc = ViewBindings.findChildViewById(rootView, id);
      if (sendDesc == null) {
        break missingId;
      }

      id = R.id.tv_red_package_send_max;
      TextView sendMax = ViewBindings.findChildViewById(rootView, id);
      if (sendMax == null) {
        break missingId;
      }

      id = R.id.tv_red_package_wish_title;
      TextView wishTitle = ViewBindings.findChildViewById(rootView, id);
      if (wishTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_red_package_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_send_red_package_ok;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after all eleven children were found.
      return new ViewRedPackageSendBinding((FrameLayout) rootView, etRedPackageWishInput, addButton,
          reduceButton, packageIcon, typeTitle, count, sendDesc, sendMax, wishTitle, cancelButton,
          confirmButton);
    }
    // For example, a layout without the count view yields "com.veltevio.chat_lib:id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
