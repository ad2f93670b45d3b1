/*
 * Binds the game activity layout: a LinearLayout root with a RecyclerView and a GPGameTitleBar
 * beneath it. The inflate overloads inflate the layout and pass the result to bind. bind looks up
 * both children and either returns the binding or throws naming the absent id.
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

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityGameActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameActivityList;

  @NonNull
  public final GPGameTitleBar gameActivityTitleBar;

  public ActivityGameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gameActivityList, @NonNull GPGameTitleBar gameActivityTitleBar) {
    this.rootView = rootView;
    this.gameActivityList = gameActivityList;
    this.gameActivityTitleBar = gameActivityTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are built from the layout root's attributes and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here; adding it to the parent is a separate step.
    View root = inflater.inflate(R.layout.activity_game_activity, parent, false);
    if (attachToParent) {
      // Reaching this line with a null parent would fail, so true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameActivityBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Example: with game_activity_list present but game_activity_title_bar absent, id ends as the
    // title bar's id and the message names game_activity_title_bar.
    missingId: {
      id = R.id.game_activity_list;
      RecyclerView gameActivityList = ViewBindings.findChildViewById(rootView, id);
      if (gameActivityList == null) {
        break missingId;
      }

      id = R.id.game_activity_title_bar;
      GPGameTitleBar gameActivityTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (gameActivityTitleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityGameActivityBinding((LinearLayout) rootView, gameActivityList,
          gameActivityTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name rather than by its integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
