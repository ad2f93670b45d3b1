/*
 * Binds the account_exchange_search_main_activity layout to typed fields. inflate creates the view
 * tree and passes its root to bind. bind looks up each required child by ID and builds the
 * binding, or throws if any child is absent. The root is a FrameLayout that serves as both
 * rootView and contentLayout.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.search.view.widget.SearchExchangeAccountResultItem;
import com.ll.llgame.module.search.view.widget.SearchTopView;

public final class AccountExchangeSearchMainActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root instead of searching for a child.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final SearchExchangeAccountResultItem exchangeAccountSearchResultItem;

  @NonNull
  public final RecyclerView searchKeyRecyclerView;

  @NonNull
  public final SearchTopView searchTopView;

  public AccountExchangeSearchMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout,
      @NonNull SearchExchangeAccountResultItem exchangeAccountSearchResultItem,
      @NonNull RecyclerView searchKeyRecyclerView, @NonNull SearchTopView searchTopView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.exchangeAccountSearchResultItem = exchangeAccountSearchResultItem;
    this.searchKeyRecyclerView = searchKeyRecyclerView;
    this.searchTopView = searchTopView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountExchangeSearchMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountExchangeSearchMainActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so bind runs on the layout's own root, and any
    // attaching is done by addView below. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.account_exchange_search_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountExchangeSearchMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was not found. For example, with search_key_recycler_view absent, the
    // first lookup succeeds and the message names that resource.
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException before any lookup
      // runs.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.exchange_account_search_result_item;
      SearchExchangeAccountResultItem exchangeAccountSearchResultItem = ViewBindings.findChildViewById(rootView, id);
      if (exchangeAccountSearchResultItem == null) {
        break missingId;
      }

      id = R.id.search_key_recycler_view;
      RecyclerView searchKeyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_top_view;
      SearchTopView searchTopView = ViewBindings.findChildViewById(rootView, id);
      if (searchTopView == null) {
        break missingId;
      }

      return new AccountExchangeSearchMainActivityBinding((FrameLayout) rootView, contentLayout,
          exchangeAccountSearchResultItem, searchKeyRecyclerView, searchTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
