/*
 * Binds the search screen layout: a FrameLayout root holding an image view, a top search bar and
 * three RecyclerView lists. Both inflate overloads build the tree from
 * R.layout.search_main_activity and end in bind. bind finds each child by id in order, reuses the
 * root itself as container, and constructs the binding. The first missing child is reported by id
 * through a NullPointerException.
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

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.search.view.widget.SearchTopView;

public final class SearchMainActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonImageView applyNewGame;

  /**
   * This is the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView searchFuzzyList;

  @NonNull
  public final RecyclerView searchKeyRecyclerView;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final SearchTopView searchTopView;

  /**
   * Three RecyclerView parameters must stay in this order: the fuzzy list, then the key list, then
   * the result list after container. Swapping any of them still compiles but binds the wrong list.
   */
  public SearchMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull CommonImageView applyNewGame, @NonNull RecyclerView searchFuzzyList,
      @NonNull RecyclerView searchKeyRecyclerView, @NonNull FrameLayout container,
      @NonNull RecyclerView searchResultList, @NonNull SearchTopView searchTopView) {
    this.rootView = rootView;
    this.applyNewGame = applyNewGame;
    this.container = container;
    this.searchFuzzyList = searchFuzzyList;
    this.searchKeyRecyclerView = searchKeyRecyclerView;
    this.searchResultList = searchResultList;
    this.searchTopView = searchTopView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating without a parent, so the view is neither attached nor given
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_main_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    missingId: {
      // Checks run in order, so with both applyNewGame and the top view missing, the message names
      // apply_new_game.
      id = R.id.apply_new_game;
      CommonImageView applyNewGame = ViewBindings.findChildViewById(rootView, id);
      if (applyNewGame == null) {
        break missingId;
      }

      id = R.id.search_fuzzy_list;
      RecyclerView searchFuzzyList = ViewBindings.findChildViewById(rootView, id);
      if (searchFuzzyList == null) {
        break missingId;
      }

      id = R.id.search_key_recycler_view;
      RecyclerView searchKeyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyRecyclerView == null) {
        break missingId;
      }

      // The root view doubles as the container.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.search_top_view;
      SearchTopView searchTopView = ViewBindings.findChildViewById(rootView, id);
      if (searchTopView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container. The earlier cast to FrameLayout
      // already checked its type, so this cast cannot fail.
      return new SearchMainActivityBinding((FrameLayout) rootView, applyNewGame, searchFuzzyList,
          searchKeyRecyclerView, container, searchResultList, searchTopView);
    }
    // Only a break reaches this line, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
