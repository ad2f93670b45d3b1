/*
 * Wraps one inflated fragment_activity view tree and keeps direct references to its refresh icon,
 * title text, title bar, web view and web view container. Callers get an instance either from
 * inflate, which builds the tree and then calls bind, or by calling bind on a tree they already
 * have. bind looks up each required child in a fixed order and throws on the first one it cannot
 * find, so a returned instance has every field set. The root must be a LinearLayout, and it is
 * exposed both as rootView and as container.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.ExWebView;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView activityFragmentRefresh;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView activityFragmentTitle;

  @NonNull
  public final FrameLayout activityFragmentTitleBar;

  @NonNull
  public final ExWebView activityFragmentWebview;

  @NonNull
  public final FrameLayout activityFragmentWebviewLayout;

  /**
   * Only stores the given views and does no lookup or check, so a direct caller must pass views
   * that belong to one layout.
   */
  public FragmentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityFragmentRefresh, @NonNull LinearLayout container,
      @NonNull TextView activityFragmentTitle, @NonNull FrameLayout activityFragmentTitleBar,
      @NonNull ExWebView activityFragmentWebview,
      @NonNull FrameLayout activityFragmentWebviewLayout) {
    this.rootView = rootView;
    this.activityFragmentRefresh = activityFragmentRefresh;
    this.container = container;
    this.activityFragmentTitle = activityFragmentTitle;
    this.activityFragmentTitleBar = activityFragmentTitleBar;
    this.activityFragmentWebview = activityFragmentWebview;
    this.activityFragmentWebviewLayout = activityFragmentWebviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching the view. The view is attached by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.activity_fragment_refresh;
      ImageView activityFragmentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (activityFragmentRefresh == null) {
        break missingId;
      }

      // The root itself serves as container, so container and rootView are the same object. A root
      // that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.activity_fragment_title;
      TextView activityFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityFragmentTitle == null) {
        break missingId;
      }

      id = R.id.activity_fragment_title_bar;
      FrameLayout activityFragmentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (activityFragmentTitleBar == null) {
        break missingId;
      }

      id = R.id.activity_fragment_webview;
      ExWebView activityFragmentWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityFragmentWebview == null) {
        break missingId;
      }

      id = R.id.activity_fragment_webview_layout;
      FrameLayout activityFragmentWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFragmentWebviewLayout == null) {
        break missingId;
      }

      return new FragmentActivityBinding((LinearLayout) rootView, activityFragmentRefresh, container,
          activityFragmentTitle, activityFragmentTitleBar, activityFragmentWebview,
          activityFragmentWebviewLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // layout without the title view gives a message ending in a name of the form
    // package:id/activity_fragment_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
