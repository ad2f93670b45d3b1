/*
 * Binds a main tab icon layout whose FrameLayout root carries a tab name text and an unread-count
 * text. inflate builds R.layout.view_main_tab_icon, and bind checks the two text children below
 * the root in order, throwing a NullPointerException that names the first absent id. iconLayout is
 * not looked up: bind takes it from the root itself, so iconLayout and rootView are the same
 * object.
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

public final class ViewMainTabIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final TextView notReadCount;

  public ViewMainTabIconBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout iconLayout,
      @NonNull TextView tabName, @NonNull TextView notReadCount) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.tabName = tabName;
    this.notReadCount = notReadCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_tab_icon, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTabIconBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a FrameLayout fails with
      // ClassCastException ahead of any missing-id error.
      FrameLayout iconLayout = (FrameLayout) rootView;

      id = R.id.main_tab_icon_with_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.main_tab_not_read_count;
      TextView notReadCount = ViewBindings.findChildViewById(rootView, id);
      if (notReadCount == null) {
        break missingId;
      }

      // rootView is cast again here, so both the rootView and iconLayout fields end up referring
      // to the view passed in.
      return new ViewMainTabIconBinding((FrameLayout) rootView, iconLayout, tabName, notReadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
