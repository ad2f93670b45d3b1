/*
 * Binds the game_detail_dialog_introduction layout: a LinearLayout root with three holder views
 * found by id, for the description, guess-you-like and game parameters. Both inflate overloads
 * inflate the layout without letting the inflater attach it and hand the root to bind. bind checks
 * the three ids in order and throws a NullPointerException naming the first one absent; otherwise
 * it returns a binding over the found views.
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
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailGameParamHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailGuessULikeHolder;
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailIntroductionHolder;

public final class GameDetailDialogIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameDetailIntroductionHolder gameDescriptionHolder;

  @NonNull
  public final GameDetailGuessULikeHolder gameGuessYouLike;

  @NonNull
  public final GameDetailGameParamHolder gameParamHolder;

  public GameDetailDialogIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull GameDetailIntroductionHolder gameDescriptionHolder,
      @NonNull GameDetailGuessULikeHolder gameGuessYouLike,
      @NonNull GameDetailGameParamHolder gameParamHolder) {
    this.rootView = rootView;
    this.gameDescriptionHolder = gameDescriptionHolder;
    this.gameGuessYouLike = gameGuessYouLike;
    this.gameParamHolder = gameParamHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailDialogIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: with parent null the attach branch is skipped, so no null parent is
    // used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailDialogIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, and it is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.game_detail_dialog_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailDialogIntroductionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The holders are custom view classes; a view found under one of these ids but of another
    // class fails with ClassCastException at its assignment, not with the missing-view error.
    missingId: {
      id = R.id.game_description_holder;
      GameDetailIntroductionHolder gameDescriptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (gameDescriptionHolder == null) {
        break missingId;
      }

      id = R.id.game_guess_you_like;
      GameDetailGuessULikeHolder gameGuessYouLike = ViewBindings.findChildViewById(rootView, id);
      if (gameGuessYouLike == null) {
        break missingId;
      }

      id = R.id.game_param_holder;
      GameDetailGameParamHolder gameParamHolder = ViewBindings.findChildViewById(rootView, id);
      if (gameParamHolder == null) {
        break missingId;
      }

      // Reached only after all three holders are found; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new GameDetailDialogIntroductionBinding((LinearLayout) rootView,
          gameDescriptionHolder, gameGuessYouLike, gameParamHolder);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
