/*
 * Holds typed references to the three views of the activity_common_tab_indicator_viewpager layout:
 * a TabIndicator, a title bar and a ViewPagerCompat. inflate builds the layout and passes its root
 * to bind. bind finds the three children by id in that order, casts the root to LinearLayout, and
 * throws naming the first child it could not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityCommonTabIndicatorViewpagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabIndicator activityCommonTabIndicator;

  @NonNull
  public final GPGameTitleBar activityCommonTitleBar;

  @NonNull
  public final ViewPagerCompat activityCommonViewPager;

  public ActivityCommonTabIndicatorViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabIndicator activityCommonTabIndicator,
      @NonNull GPGameTitleBar activityCommonTitleBar,
      @NonNull ViewPagerCompat activityCommonViewPager) {
    // Stores the views unchecked; bind is what ensures they are present.
    this.rootView = rootView;
    this.activityCommonTabIndicator = activityCommonTabIndicator;
    this.activityCommonTitleBar = activityCommonTitleBar;
    this.activityCommonViewPager = activityCommonViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTabIndicatorViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonTabIndicatorViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_common_tab_indicator_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTabIndicatorViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activity_common_tab_indicator;
      // If both the indicator and the pager were missing, only activity_common_tab_indicator would
      // be reported, since it is checked first.
      TabIndicator activityCommonTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activityCommonTabIndicator == null) {
        break missingId;
      }

      id = R.id.activity_common_title_bar;
      GPGameTitleBar activityCommonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (activityCommonTitleBar == null) {
        break missingId;
      }

      id = R.id.activity_common_view_pager;
      ViewPagerCompat activityCommonViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityCommonViewPager == null) {
        break missingId;
      }

      // All three children exist here; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new ActivityCommonTabIndicatorViewpagerBinding((LinearLayout) rootView,
          activityCommonTabIndicator, activityCommonTitleBar, activityCommonViewPager);
    }
    // id is the first lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
