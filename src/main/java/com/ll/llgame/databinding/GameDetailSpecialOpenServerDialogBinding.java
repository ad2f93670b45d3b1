/*
 * Gives typed access to five TextViews in the game_detail_special_open_server_dialog layout under
 * a LinearLayout root. The inflate overloads feed into bind, which looks the views up in order and
 * throws on the first missing id. The divider, feedback and title ids are the same ones
 * GameDetailListOpenServerDialogBinding uses, and title again comes from com.sdk.R.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class GameDetailSpecialOpenServerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, so the layout's divider element must be a TextView; a plain View would
   * fail the lookup's cast.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView gameDetailSpecialOpenServerDialogContent;

  @NonNull
  public final TextView gameDetailSpecialOpenServerDialogMine;

  @NonNull
  public final TextView title;

  public GameDetailSpecialOpenServerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView divider, @NonNull TextView feedback,
      @NonNull TextView gameDetailSpecialOpenServerDialogContent,
      @NonNull TextView gameDetailSpecialOpenServerDialogMine, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.feedback = feedback;
    this.gameDetailSpecialOpenServerDialogContent = gameDetailSpecialOpenServerDialogContent;
    this.gameDetailSpecialOpenServerDialogMine = gameDetailSpecialOpenServerDialogMine;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailSpecialOpenServerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailSpecialOpenServerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching. If attachToParent is true,
    // the view is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.game_detail_special_open_server_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailSpecialOpenServerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the single throw below can name whichever view failed. For
    // example, if the first three views are found, game_detail_special_open_server_dialog_mine is
    // named.
    missingId: {
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.game_detail_special_open_server_dialog_content;
      TextView gameDetailSpecialOpenServerDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailSpecialOpenServerDialogContent == null) {
        break missingId;
      }

      id = R.id.game_detail_special_open_server_dialog_mine;
      TextView gameDetailSpecialOpenServerDialogMine = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailSpecialOpenServerDialogMine == null) {
        break missingId;
      }

      // This id comes from com.sdk.R, not the app's R class, so the layout's title view must carry
      // that resource id.
      id = com.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GameDetailSpecialOpenServerDialogBinding((LinearLayout) rootView, divider, feedback,
          gameDetailSpecialOpenServerDialogContent, gameDetailSpecialOpenServerDialogMine, title);
    }
    // Resolves the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
