/*
 * Holds typed references to the views of the fragment_main_mine layout, so callers can reach them
 * without looking them up again. An instance comes either from inflate, which inflates the layout
 * and hands its root to bind, or from bind directly with a view that already has this layout. bind
 * looks up eleven child ids in a fixed order and throws a NullPointerException naming the first id
 * it cannot find; otherwise it passes every view to the constructor. The root must be a
 * SwipeRefreshLayout, and rootView and swipeRefresh both refer to it.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.SimpleIndicator;
import com.ll.llgame.module.main.view.widget.HolderMineTabUserLayout;
import com.ll.llgame.module.main.view.widget.MineTopBar;
import com.ll.llgame.module.main.view.widget.ScrollBannerView;

/**
 * Each field is final and set once in the constructor, so a binding never changes which views it
 * points to.
 */
public final class FragmentMainMineBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, so it is the very object passed to bind.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ScrollBannerView mineAdvertiseBanner;

  @NonNull
  public final SimpleIndicator mineGameTabIndicator;

  @NonNull
  public final ImageView mineIvBg;

  @NonNull
  public final TextView mineMyGameTitle;

  /**
   * bind takes this from the root itself rather than from a child lookup, so it and rootView are
   * one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppBarLayout mineTabAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout mineTabCapLayout;

  @NonNull
  public final CoordinatorLayout mineTabCoordinatorLayout;

  @NonNull
  public final LinearLayout mineTabEntranceContainer;

  @NonNull
  public final HolderMineTabUserLayout mineTabTopLayout;

  @NonNull
  public final ViewPagerCompat mineTabViewPager;

  @NonNull
  public final MineTopBar mineTopBar;

  /**
   * Stores each argument unchanged; bind is the caller that supplies views it has already checked
   * for null.
   */
  public FragmentMainMineBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ScrollBannerView mineAdvertiseBanner,
      @NonNull SimpleIndicator mineGameTabIndicator, @NonNull ImageView mineIvBg,
      @NonNull TextView mineMyGameTitle, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppBarLayout mineTabAppBarLayout,
      @NonNull CollapsingToolbarLayout mineTabCapLayout,
      @NonNull CoordinatorLayout mineTabCoordinatorLayout,
      @NonNull LinearLayout mineTabEntranceContainer,
      @NonNull HolderMineTabUserLayout mineTabTopLayout, @NonNull ViewPagerCompat mineTabViewPager,
      @NonNull MineTopBar mineTopBar) {
    this.rootView = rootView;
    this.mineAdvertiseBanner = mineAdvertiseBanner;
    this.mineGameTabIndicator = mineGameTabIndicator;
    this.mineIvBg = mineIvBg;
    this.mineMyGameTitle = mineMyGameTitle;
    this.swipeRefresh = swipeRefresh;
    this.mineTabAppBarLayout = mineTabAppBarLayout;
    this.mineTabCapLayout = mineTabCapLayout;
    this.mineTabCoordinatorLayout = mineTabCoordinatorLayout;
    this.mineTabEntranceContainer = mineTabEntranceContainer;
    this.mineTabTopLayout = mineTabTopLayout;
    this.mineTabViewPager = mineTabViewPager;
    this.mineTopBar = mineTopBar;
  }

  /**
   * Declares SwipeRefreshLayout instead of the View that ViewBinding declares, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while still returning the new root, not parent.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks one of the required ids.
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // With mine_iv_bg absent, for example, the first two lookups succeed, id is left at
    // R.id.mine_iv_bg, and the break skips every later lookup and the constructor call to reach
    // the throw.
    missingId: {
      id = R.id.mine_advertise_banner;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null on no match; a view of another class under this id fails with
      // ClassCastException at the assignment.
      ScrollBannerView mineAdvertiseBanner = ViewBindings.findChildViewById(rootView, id);
      if (mineAdvertiseBanner == null) {
        break missingId;
      }

      id = R.id.mine_game_tab_indicator;
      SimpleIndicator mineGameTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mineGameTabIndicator == null) {
        break missingId;
      }

      id = R.id.mine_iv_bg;
      ImageView mineIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mineIvBg == null) {
        break missingId;
      }

      id = R.id.mine_my_game_title;
      TextView mineMyGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineMyGameTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwipeRefreshLayout; it cannot take
      // the break, so id still holds R.id.mine_my_game_title.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.mine_tab_app_bar_layout;
      AppBarLayout mineTabAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTabAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mine_tab_cap_layout;
      CollapsingToolbarLayout mineTabCapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTabCapLayout == null) {
        break missingId;
      }

      id = R.id.mine_tab_coordinator_layout;
      CoordinatorLayout mineTabCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTabCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_container;
      LinearLayout mineTabEntranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineTabEntranceContainer == null) {
        break missingId;
      }

      id = R.id.mine_tab_top_layout;
      HolderMineTabUserLayout mineTabTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTabTopLayout == null) {
        break missingId;
      }

      id = R.id.mine_tab_view_pager;
      ViewPagerCompat mineTabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mineTabViewPager == null) {
        break missingId;
      }

      id = R.id.mine_top_bar;
      MineTopBar mineTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView is cast again here and is the same
      // object as swipeRefresh.
      return new FragmentMainMineBinding((SwipeRefreshLayout) rootView, mineAdvertiseBanner,
          mineGameTabIndicator, mineIvBg, mineMyGameTitle, swipeRefresh, mineTabAppBarLayout,
          mineTabCapLayout, mineTabCoordinatorLayout, mineTabEntranceContainer, mineTabTopLayout,
          mineTabViewPager, mineTopBar);
    }
    // getResourceName turns the int id into its package:type/name form and throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing null is dereferenced, so code handling a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
