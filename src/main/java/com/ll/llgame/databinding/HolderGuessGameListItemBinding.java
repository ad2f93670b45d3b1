/*
 * Binds the guess game list item. bind requires a RecyclerView grid and a RecommendModuleTitle
 * under the root, and reuses the root LinearLayout as contentLayout instead of looking it up. A
 * missing grid or title throws a NullPointerException naming that id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.RecommendModuleTitle;

public final class HolderGuessGameListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView guessGameGrid;

  @NonNull
  public final RecommendModuleTitle guessYouLikeTitle;

  /**
   * Parameter order differs from field order, with the grid second and the content layout third,
   * so direct callers must follow this signature rather than the field list.
   */
  public HolderGuessGameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView guessGameGrid, @NonNull LinearLayout contentLayout, @NonNull RecommendModuleTitle guessYouLikeTitle) {
    this.rootView = rootView;
    this.guessGameGrid = guessGameGrid;
    this.contentLayout = contentLayout;
    this.guessYouLikeTitle = guessYouLikeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGuessGameListItemBinding bind(@NonNull View rootView) {
    int id;
    // If the grid is missing, the break happens before the title is looked up, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.guess_game_grid;
      RecyclerView guessGameGrid = ViewBindings.findChildViewById(rootView, id);
      if (guessGameGrid == null) {
        break missingId;
      }

      // The root itself also serves as the content layout
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.guess_you_like_title;
      RecommendModuleTitle guessYouLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (guessYouLikeTitle == null) {
        break missingId;
      }

      // contentLayout and rootView are given the same object, so the two fields refer to one view.
      return new HolderGuessGameListItemBinding((LinearLayout) rootView, guessGameGrid, contentLayout, guessYouLikeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
