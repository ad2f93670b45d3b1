/*
 * Binds the holder_simple_indicator_text layout: a FrameLayout root with one TextView,
 * indicator_item, which is one tab of an indicator. Both inflate overloads inflate the layout and
 * then call bind. bind finds the TextView and returns both views, or throws a NullPointerException
 * with the id's resource name.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

/**
 * Holds one text tab of a simple indicator.
 */
public final class HolderSimpleIndicatorTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView indicatorItem;

  public HolderSimpleIndicatorTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView indicatorItem) {
    this.rootView = rootView;
    this.indicatorItem = indicatorItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSimpleIndicatorTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSimpleIndicatorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the returned view is this layout's root and the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.holder_simple_indicator_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSimpleIndicatorTextBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and its id is reported.
    int id;
    missingId: {
      id = R.id.indicator_item;
      TextView indicatorItem = ViewBindings.findChildViewById(rootView, id);
      if (indicatorItem == null) {
        break missingId;
      }

      // Only reached when indicator_item was found; the FrameLayout cast assumes the layout's root
      // type.
      return new HolderSimpleIndicatorTextBinding((FrameLayout) rootView, indicatorItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
