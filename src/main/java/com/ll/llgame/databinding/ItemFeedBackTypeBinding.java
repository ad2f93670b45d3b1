/*
 * Wraps a LinearLayout row that holds one ImageView and one TextView, so callers reach both
 * children through final fields. Instances come from bind on a view tree that is already inflated,
 * or from the public constructor, which stores its arguments unchecked.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ItemFeedBackTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCheckbox;

  @NonNull
  public final TextView tvContent;

  public ItemFeedBackTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCheckbox, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imageCheckbox = imageCheckbox;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up image_checkbox, then tv_content, and leaves the labelled block at the first null. If
   * only tv_content is absent, the thrown message ends in :id/tv_content. The root must be a
   * LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemFeedBackTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.image_checkbox;
      ImageView imageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemFeedBackTypeBinding((LinearLayout) rootView, imageCheckbox, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
