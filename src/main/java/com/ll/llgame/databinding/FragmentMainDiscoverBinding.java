/*
 * Binds fragment_main_discover, a LinearLayout root holding a SimpleIndicator category tab, a
 * DiscoverTopBar and a ViewPagerCompat. inflate builds the tree and passes it to bind, which looks
 * up the three views in that order. It sets id before each lookup so the first missing view can be
 * named in the NullPointerException it throws. A returned instance therefore holds all three
 * views, and nothing here links the indicator to the pager.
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

import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.SimpleIndicator;
import com.ll.llgame.module.main.view.widget.DiscoverTopBar;

public final class FragmentMainDiscoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleIndicator discoverFragmentCategoryTab;

  @NonNull
  public final DiscoverTopBar discoverFragmentTabTopBar;

  @NonNull
  public final ViewPagerCompat discoverFragmentViewPager;

  public FragmentMainDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleIndicator discoverFragmentCategoryTab,
      @NonNull DiscoverTopBar discoverFragmentTabTopBar,
      @NonNull ViewPagerCompat discoverFragmentViewPager) {
    this.rootView = rootView;
    this.discoverFragmentCategoryTab = discoverFragmentCategoryTab;
    this.discoverFragmentTabTopBar = discoverFragmentTabTopBar;
    this.discoverFragmentViewPager = discoverFragmentViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only. Attachment happens below through addView and fails
    // with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_main_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDiscoverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.discover_fragment_category_tab;
      // The found view is cast to the type of the variable, so a view with this id but of another
      // class fails with ClassCastException rather than with the missing-view message.
      SimpleIndicator discoverFragmentCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (discoverFragmentCategoryTab == null) {
        break missingId;
      }

      id = R.id.discover_fragment_tab_top_bar;
      DiscoverTopBar discoverFragmentTabTopBar = ViewBindings.findChildViewById(rootView, id);
      if (discoverFragmentTabTopBar == null) {
        break missingId;
      }

      id = R.id.discover_fragment_view_pager;
      ViewPagerCompat discoverFragmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (discoverFragmentViewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new FragmentMainDiscoverBinding((LinearLayout) rootView, discoverFragmentCategoryTab,
          discoverFragmentTabTopBar, discoverFragmentViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
