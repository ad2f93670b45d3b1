/*
 * Binds a list item whose LinearLayout root holds a title bar and two column layouts. inflate
 * builds the tree and delegates to bind, which resolves the three children and rejects the view if
 * any one is absent.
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

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.DialogModuleTitle;

public final class HolderGameDetailGuessGameListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout llFirstColumn;

  @NonNull
  public final LinearLayout llSecondColumn;

  @NonNull
  public final DialogModuleTitle titleBar;

  /**
   * containerLayout and rootView are separate parameters, but bind passes the same root object for
   * both.
   */
  public HolderGameDetailGuessGameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout llFirstColumn,
      @NonNull LinearLayout llSecondColumn, @NonNull DialogModuleTitle titleBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.llFirstColumn = llFirstColumn;
    this.llSecondColumn = llSecondColumn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailGuessGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_game_detail_guess_game_list_item, parent, false);
    // Attaching after inflation keeps bind's input the item root itself, and parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameDetailGuessGameListItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // The root doubles as the container, so containerLayout needs no lookup and cannot be
      // missing. The cast throws ClassCastException if the root is not a LinearLayout, and it does
      // so before any child lookup.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.ll_first_column;
      LinearLayout llFirstColumn = ViewBindings.findChildViewById(rootView, id);
      if (llFirstColumn == null) {
        break missingId;
      }

      id = R.id.ll_second_column;
      LinearLayout llSecondColumn = ViewBindings.findChildViewById(rootView, id);
      if (llSecondColumn == null) {
        break missingId;
      }

      // title_bar is checked last, so it is reported only when both columns were found.
      id = R.id.title_bar;
      DialogModuleTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new HolderGameDetailGuessGameListItemBinding((LinearLayout) rootView, containerLayout,
          llFirstColumn, llSecondColumn, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
