/*
 * Binds an already-inflated LinearLayout that holds a single TextView with the id
 * game_detail_no_data_text. The class has only bind and no inflate.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class GameDetailSubNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameDetailNoDataText;

  public GameDetailSubNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameDetailNoDataText) {
    this.rootView = rootView;
    this.gameDetailNoDataText = gameDetailNoDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailSubNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views below the root, so a root that itself carries this id
      // would not satisfy the lookup.
      id = R.id.game_detail_no_data_text;
      TextView gameDetailNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailNoDataText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException
      // instead of the missing-view message.
      return new GameDetailSubNoDataBinding((LinearLayout) rootView, gameDetailNoDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
