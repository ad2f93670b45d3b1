/*
 * Binds the find-game category item layout, whose FrameLayout root holds a selection background
 * image and a title text. bind takes the root as the container, looks up the two children in turn,
 * and throws with the resource name of the first one that is missing.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderFindGameCategoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView bgCategorySelected;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Stores the views without checks, and container is expected to be the same object as rootView.
   */
  public HolderFindGameCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView bgCategorySelected,
      @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.container = container;
    this.bgCategorySelected = bgCategorySelected;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A root that is not a FrameLayout fails with a ClassCastException before any child lookup runs.
   */
  @NonNull
  public static HolderFindGameCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so it does not need the id variable that the error path
      // reads.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.bg_category_selected;
      ImageView bgCategorySelected = ViewBindings.findChildViewById(rootView, id);
      if (bgCategorySelected == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      return new HolderFindGameCategoryItemBinding((FrameLayout) rootView, container,
          bgCategorySelected, categoryTitle);
    }
    // id holds whichever of the two lookups failed, so the message names either
    // bg_category_selected or category_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
