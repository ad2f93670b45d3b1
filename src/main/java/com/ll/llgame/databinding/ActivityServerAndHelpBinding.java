/*
 * Binds the server-and-help layout, exposing its root LinearLayout and eight more views as typed
 * fields. inflate creates the tree from R.layout.activity_server_and_help, optionally adds it to a
 * parent, and hands the root to bind. bind looks up seven child IDs in order and takes
 * wrapperLayout straight from the root. It constructs the binding only when every lookup succeeds;
 * the first missing ID ends binding with a NullPointerException naming that ID.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityServerAndHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The same object as rootView, because bind assigns it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout wrapperLayout;

  @NonNull
  public final ConstraintLayout shadowView;

  @NonNull
  public final TextView customServerText;

  /**
   * Typed as a plain View, so code using it gets only base View methods unless it casts.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final GPGameTitleBar titleBar;

  public ActivityServerAndHelpBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout wrapperLayout,
      @NonNull ConstraintLayout shadowView, @NonNull TextView customServerText,
      @NonNull View dividerView, @NonNull ExpandableListView expandableListView,
      @NonNull TextView feedbackText, @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.wrapperLayout = wrapperLayout;
    this.shadowView = shadowView;
    this.customServerText = customServerText;
    this.dividerView = dividerView;
    this.expandableListView = expandableListView;
    this.feedbackText = feedbackText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerAndHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerAndHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root that bind expects. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_server_and_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerAndHelpBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.layout_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This cast comes after the layout_content lookup, so a missing layout_content is reported
      // first. If that child is present and the root is not a LinearLayout, a ClassCastException
      // is thrown here before the remaining six lookups run.
      LinearLayout wrapperLayout = (LinearLayout) rootView;

      id = R.id.ll_game_service_small_shadow_view;
      ConstraintLayout shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.server_and_help_custom_server;
      TextView customServerText = ViewBindings.findChildViewById(rootView, id);
      if (customServerText == null) {
        break missingId;
      }

      id = R.id.server_and_help_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.server_and_help_expandable_list_view;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.server_and_help_feedback;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.server_and_help_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Argument order follows the constructor, where contentLayout comes before wrapperLayout and
      // the shadow view. Reordering the lookups above does not change the order needed here.
      return new ActivityServerAndHelpBinding((LinearLayout) rootView, contentLayout, wrapperLayout,
          shadowView, customServerText, dividerView, expandableListView, feedbackText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
