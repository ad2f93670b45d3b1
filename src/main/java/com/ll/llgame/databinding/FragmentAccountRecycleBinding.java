/*
 * Wraps fragment_account_recycle, exposing its CoordinatorLayout root, an app bar, a collapsing
 * toolbar, two TextViews and a RecyclerView as typed fields. inflate creates the tree, optionally
 * attaches it and delegates to bind. bind checks the five children in order and throws, naming the
 * first missing one, so a returned binding has every field set.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ll.jiaoyi.R;

public final class FragmentAccountRecycleBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Read from R.id.collapsing_tool_bar_main_exchange, the same id FragmentAccountExchangeBinding
   * uses for its toolbar.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView entranceOfDesc;

  @NonNull
  public final TextView entranceOfRecord;

  /**
   * Read from R.id.fragment_recycle_app_bar_layout; the field name omits that prefix.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recycleGameList;

  /**
   * entranceOfDesc and entranceOfRecord are adjacent TextView parameters, so swapping them
   * compiles but binds each field to the other view.
   */
  public FragmentAccountRecycleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView entranceOfDesc,
      @NonNull TextView entranceOfRecord, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView recycleGameList) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.entranceOfDesc = entranceOfDesc;
    this.entranceOfRecord = entranceOfRecord;
    this.appBarLayout = appBarLayout;
    this.recycleGameList = recycleGameList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRecycleBinding bind(@NonNull View rootView) {
    // Looks up every required child; a missing one is reported by its resource name.
    int id;
    // If the toolbar and entrance_of_desc are found but entrance_of_record is not, the break
    // leaves id as R.id.entrance_of_record for the message.
    missingId: {
      id = R.id.collapsing_tool_bar_main_exchange;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.entrance_of_desc;
      TextView entranceOfDesc = ViewBindings.findChildViewById(rootView, id);
      if (entranceOfDesc == null) {
        break missingId;
      }

      id = R.id.entrance_of_record;
      TextView entranceOfRecord = ViewBindings.findChildViewById(rootView, id);
      if (entranceOfRecord == null) {
        break missingId;
      }

      id = R.id.fragment_recycle_app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.recycle_game_list;
      RecyclerView recycleGameList = ViewBindings.findChildViewById(rootView, id);
      if (recycleGameList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new FragmentAccountRecycleBinding((CoordinatorLayout) rootView, collapsingToolbar,
          entranceOfDesc, entranceOfRecord, appBarLayout, recycleGameList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
