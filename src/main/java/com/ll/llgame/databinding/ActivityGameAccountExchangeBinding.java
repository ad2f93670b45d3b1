/*
 * Binds the game account exchange layout, a LinearLayout root holding a RecyclerView and a
 * GPGameTitleBar. Either inflate overload inflates the layout and calls bind. bind requires both
 * children and throws with the name of the first one it cannot find.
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

public final class ActivityGameAccountExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameAccountList;

  @NonNull
  public final GPGameTitleBar gameAccountTitleBar;

  public ActivityGameAccountExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gameAccountList, @NonNull GPGameTitleBar gameAccountTitleBar) {
    this.rootView = rootView;
    this.gameAccountList = gameAccountList;
    this.gameAccountTitleBar = gameAccountTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameAccountExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout attributes are not applied and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameAccountExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies LayoutParams even though attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_game_account_exchange, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameAccountExchangeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The list is checked before the title bar, so a layout missing both reports
    // game_account_list.
    missingId: {
      id = R.id.game_account_list;
      // Only views below rootView are searched, never rootView itself.
      RecyclerView gameAccountList = ViewBindings.findChildViewById(rootView, id);
      if (gameAccountList == null) {
        break missingId;
      }

      id = R.id.game_account_title_bar;
      GPGameTitleBar gameAccountTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (gameAccountTitleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityGameAccountExchangeBinding((LinearLayout) rootView, gameAccountList,
          gameAccountTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
