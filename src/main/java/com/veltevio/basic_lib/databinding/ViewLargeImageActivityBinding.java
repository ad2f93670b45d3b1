/*
 * View binding for the picture viewer layout. inflate builds the layout and passes its root to
 * bind, which looks up the two child views by id and fails at once if either is missing.
 */
package com.veltevio.basic_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.R;

/**
 * Holds the picture viewer: a pager of pictures and the "n/m" page number over it.
 */
public final class ViewLargeImageActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager largeViewPager;

  @NonNull
  public final TextView pageNumber;

  public ViewLargeImageActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager largeViewPager, @NonNull TextView pageNumber) {
    this.rootView = rootView;
    this.largeViewPager = largeViewPager;
    this.pageNumber = pageNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLargeImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLargeImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout's own root, and any attaching is
    // done by hand afterwards. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_large_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLargeImageActivityBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and its id is reported.
    int id;
    missingId: {
      id = R.id.large_view_pager;
      ViewPager largeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (largeViewPager == null) {
        break missingId;
      }

      id = R.id.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a FrameLayout; any other root throws
      // ClassCastException here.
      return new ViewLargeImageActivityBinding((FrameLayout) rootView, largeViewPager, pageNumber);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
