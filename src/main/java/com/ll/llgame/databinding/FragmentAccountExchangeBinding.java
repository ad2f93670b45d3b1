/*
 * Wraps fragment_account_exchange, whose tree contains a collapsing toolbar, an app bar, a banner,
 * an entrance widget, an official recommend view, a sort title and a RecyclerView under a
 * LinearLayout root, all exposed as typed non-null fields. inflate creates the tree without
 * attaching, optionally adds it to parent and then calls bind. bind resolves the seven children in
 * a fixed order and throws on the first one missing, naming its resource. Four child types are the
 * app's own widgets, so the layout must declare those classes or subclasses under the matching
 * ids.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.CommonBanner;
import com.ll.llgame.module.main.view.widget.ExchangeEntrance;
import com.ll.llgame.module.main.view.widget.ExchangeOfficialRecommendView;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;

public final class FragmentAccountExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Read from R.id.collapsing_tool_bar_main_exchange, the same id FragmentAccountRecycleBinding
   * looks up in its own layout.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppBarLayout fragmentExchangeAppBarLayout;

  @NonNull
  public final CommonBanner fragmentExchangeBanner;

  /**
   * Read from R.id.fragment_exchange_entrance_layout; unlike the neighbouring fields, the name
   * drops the fragment_exchange prefix.
   */
  @NonNull
  public final ExchangeEntrance entranceLayout;

  /**
   * This binding holds only the reference; the recommend view's own children are not resolved
   * here.
   */
  @NonNull
  public final ExchangeOfficialRecommendView fragmentExchangeOfficialRecommend;

  @NonNull
  public final RecyclerView fragmentExchangeRecyclerView;

  @NonNull
  public final ExchangeSortTitle fragmentExchangeSortTitle;

  /**
   * The parameters are positional and each has a different declared type, so many swaps fail to
   * compile, but the order must still match the call in bind.
   */
  public FragmentAccountExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppBarLayout fragmentExchangeAppBarLayout,
      @NonNull CommonBanner fragmentExchangeBanner, @NonNull ExchangeEntrance entranceLayout,
      @NonNull ExchangeOfficialRecommendView fragmentExchangeOfficialRecommend, @NonNull RecyclerView fragmentExchangeRecyclerView,
      @NonNull ExchangeSortTitle fragmentExchangeSortTitle) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.fragmentExchangeAppBarLayout = fragmentExchangeAppBarLayout;
    this.fragmentExchangeBanner = fragmentExchangeBanner;
    this.entranceLayout = entranceLayout;
    this.fragmentExchangeOfficialRecommend = fragmentExchangeOfficialRecommend;
    this.fragmentExchangeRecyclerView = fragmentExchangeRecyclerView;
    this.fragmentExchangeSortTitle = fragmentExchangeSortTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root, not parent, reaches bind's LinearLayout cast; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountExchangeBinding bind(@NonNull View rootView) {
    // Looks up every required child; a missing one is reported by its resource name.
    int id;
    // If the toolbar and app bar are found but the banner is not, the break leaves id as
    // R.id.fragment_exchange_banner and that name goes into the message.
    missingId: {
      id = R.id.collapsing_tool_bar_main_exchange;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_app_bar_layout;
      AppBarLayout fragmentExchangeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExchangeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_banner;
      CommonBanner fragmentExchangeBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExchangeBanner == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_entrance_layout;
      ExchangeEntrance entranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_official_recommend;
      // Assigning to the declared type adds a cast, so a view of another class under this id
      // throws a ClassCastException instead of reaching the missing-view message.
      ExchangeOfficialRecommendView fragmentExchangeOfficialRecommend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExchangeOfficialRecommend == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_recycler_view;
      RecyclerView fragmentExchangeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExchangeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_sort_title;
      ExchangeSortTitle fragmentExchangeSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExchangeSortTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentAccountExchangeBinding((LinearLayout) rootView, collapsingToolbar,
          fragmentExchangeAppBarLayout, fragmentExchangeBanner, entranceLayout, fragmentExchangeOfficialRecommend, fragmentExchangeRecyclerView, fragmentExchangeSortTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
