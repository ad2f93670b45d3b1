/*
 * Holds typed references to a row view with a RelativeLayout root, which carries title and
 * description text, a head image, a next arrow, a red-dot icon and a divider. inflate inflates the
 * layout detached, optionally adds it to the parent, then calls bind. bind resolves the six
 * children by id in a fixed order and throws a NullPointerException naming the first one missing.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

/**
 * A view binding for the layout resource {@code R.layout.widget_text_indicate_view}.
 */
public final class WidgetTextIndicateViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root itself and does not
   * look it up.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CommonImageView headImage;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView redDotIcon;

  @NonNull
  public final TextView titleText;

  public WidgetTextIndicateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView descText, @NonNull View dividerView,
      @NonNull CommonImageView headImage, @NonNull ImageView nextIcon,
      @NonNull ImageView redDotIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.descText = descText;
    this.dividerView = dividerView;
    this.headImage = headImage;
    this.nextIcon = nextIcon;
    this.redDotIcon = redDotIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument overload exists. Callers without a parent pass null and false.
   */
  @NonNull
  public static WidgetTextIndicateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means the parent can size the root, while bind still
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.widget_text_indicate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTextIndicateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not a RelativeLayout therefore fails
      // with ClassCastException before any missing-view check runs.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups go desc, divider, head, next, red dot, title. For example, if both next and title
      // are absent, the message names only the next id, because the first failure breaks out of
      // the block.
      id = R.id.widget_text_indicate_view_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.widget_text_indicate_view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.widget_text_indicate_view_head;
      CommonImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.widget_text_indicate_view_next;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.widget_text_indicate_view_red_dot;
      ImageView redDotIcon = ViewBindings.findChildViewById(rootView, id);
      if (redDotIcon == null) {
        break missingId;
      }

      id = R.id.widget_text_indicate_view_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and container receive the same view, once through this cast and once through the
      // earlier one.
      return new WidgetTextIndicateViewBinding((RelativeLayout) rootView, container, descText,
          dividerView, headImage, nextIcon, redDotIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
