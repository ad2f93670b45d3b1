/*
 * Binds the fragment_discover_find_game layout, whose FrameLayout root holds two RecyclerViews,
 * one for category tabs and one for the list page, plus a FrameLayout status view. bind looks them
 * up in that order and throws on the first one missing, so all three fields are non-null in a
 * returned instance. Field names differ from the layout ids: categoryTab comes from
 * fragment_find_game_category_tab, listPage from fragment_find_game_list_page and statusView from
 * main_find_game_status_view.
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

public final class FragmentDiscoverFindGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoryTab;

  @NonNull
  public final RecyclerView listPage;

  @NonNull
  public final FrameLayout statusView;

  public FragmentDiscoverFindGameBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView categoryTab, @NonNull RecyclerView listPage,
      @NonNull FrameLayout statusView) {
    this.rootView = rootView;
    this.categoryTab = categoryTab;
    this.listPage = listPage;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverFindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, so a null parent with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_discover_find_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverFindGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.fragment_find_game_category_tab;
      RecyclerView categoryTab = ViewBindings.findChildViewById(rootView, id);
      if (categoryTab == null) {
        break missingId;
      }

      id = R.id.fragment_find_game_list_page;
      RecyclerView listPage = ViewBindings.findChildViewById(rootView, id);
      if (listPage == null) {
        break missingId;
      }

      // Checked last: if both lists exist but this view does not, the message names
      // main_find_game_status_view.
      id = R.id.main_find_game_status_view;
      FrameLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after all three lookups succeed and
      // throws ClassCastException otherwise.
      return new FragmentDiscoverFindGameBinding((FrameLayout) rootView, categoryTab, listPage,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
