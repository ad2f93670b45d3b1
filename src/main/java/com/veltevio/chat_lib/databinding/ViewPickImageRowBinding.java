/*
 * Gives typed access to the view_pick_image_row layout: a LinearLayout root and nine required
 * children in three numbered sets, each an ImageView, a show FrameLayout and a select-background
 * FrameLayout. Both inflate methods build the view tree and pass it to bind. bind finds each child
 * by id and either returns the binding or throws NullPointerException naming the first id it could
 * not find.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

/**
 * A view binding for the view_pick_image_row layout.
 *
 */
public final class ViewPickImageRowBinding implements ViewBinding {
  /**
   * The inflated top LinearLayout itself, the same object passed to bind; getRoot returns this
   * exact reference.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final FrameLayout showLayout1;

  @NonNull
  public final FrameLayout showLayout2;

  @NonNull
  public final FrameLayout showLayout3;

  @NonNull
  public final FrameLayout selectBackground1;

  @NonNull
  public final FrameLayout selectBackground2;

  @NonNull
  public final FrameLayout selectBackground3;

  /**
   * Stores the views as given, with no checks; the NonNull marks are not enforced at runtime, so
   * only bind checks the children for null.
   */
  public ViewPickImageRowBinding(@NonNull LinearLayout root, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull FrameLayout showLayout1,
      @NonNull FrameLayout showLayout2, @NonNull FrameLayout showLayout3,
      @NonNull FrameLayout selectBackground1, @NonNull FrameLayout selectBackground2,
      @NonNull FrameLayout selectBackground3) {
    this.root = root;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.showLayout1 = showLayout1;
    this.showLayout2 = showLayout2;
    this.showLayout3 = showLayout3;
    this.selectBackground1 = selectBackground1;
    this.selectBackground2 = selectBackground2;
    this.selectBackground3 = selectBackground3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPickImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams built from its layout_ attributes
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams that suit the parent,
    // while the add happens separately below; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_pick_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickImageRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order and stop at the first null, so if both image_1 and image_3 are
    // absent, the message names only image_1.
    missingId: {
      id = R.id.image_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // The show and select-background fields take their views from the ids image_show_N and
      // iv_select_background_N, not from ids matching the field names.
      id = R.id.image_show_1;
      FrameLayout showLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (showLayout1 == null) {
        break missingId;
      }

      id = R.id.image_show_2;
      FrameLayout showLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (showLayout2 == null) {
        break missingId;
      }

      id = R.id.image_show_3;
      FrameLayout showLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (showLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_select_background_1;
      FrameLayout selectBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (selectBackground1 == null) {
        break missingId;
      }

      id = R.id.iv_select_background_2;
      FrameLayout selectBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (selectBackground2 == null) {
        break missingId;
      }

      id = R.id.iv_select_background_3;
      FrameLayout selectBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (selectBackground3 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException, and only after all nine children were found.
      return new ViewPickImageRowBinding((LinearLayout) rootView, image1, image2, image3,
          showLayout1, showLayout2, showLayout3, selectBackground1, selectBackground2,
          selectBackground3);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.veltevio.chat_lib:id/image_2" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
