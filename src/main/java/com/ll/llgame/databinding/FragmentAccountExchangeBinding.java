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

/**
 * Binds fragment_account_exchange, rooted at a LinearLayout. Most children are app widgets
 * (banner, entrance, recommend view, sort title). Each must have exactly the declared class, or
 * its assignment below throws ClassCastException.
 */
public final class FragmentAccountExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonBanner banner;

  @NonNull
  public final ExchangeEntrance entranceLayout;

  @NonNull
  public final ExchangeOfficialRecommendView officialRecommend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExchangeSortTitle sortTitle;

  public FragmentAccountExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull CommonBanner banner, @NonNull ExchangeEntrance entranceLayout,
      @NonNull ExchangeOfficialRecommendView officialRecommend, @NonNull RecyclerView recyclerView,
      @NonNull ExchangeSortTitle sortTitle) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.entranceLayout = entranceLayout;
    this.officialRecommend = officialRecommend;
    this.recyclerView = recyclerView;
    this.sortTitle = sortTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false. Otherwise addView dereferences
    // it.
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
    missingId: {
      // fragment_account_recycle also uses the ID collapsing_tool_bar_main_exchange. Lookups are
      // confined to this root's subtree, so each binding gets its own toolbar.
      id = R.id.collapsing_tool_bar_main_exchange;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_banner;
      CommonBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_entrance_layout;
      ExchangeEntrance entranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_official_recommend;
      // Only the recommend view itself is required here. Its inner list, title and more views are
      // not looked up by this binding.
      ExchangeOfficialRecommendView officialRecommend = ViewBindings.findChildViewById(rootView, id);
      if (officialRecommend == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_sort_title;
      ExchangeSortTitle sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      // The cast fixes the root type as LinearLayout. The argument order must match the
      // constructor, where every parameter has a distinct type except the root.
      return new FragmentAccountExchangeBinding((LinearLayout) rootView, collapsingToolbar,
          appBarLayout, banner, entranceLayout, officialRecommend, recyclerView, sortTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
