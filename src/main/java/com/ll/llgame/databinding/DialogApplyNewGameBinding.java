/*
 * Binds the three child views of a small dialog under a LinearLayout root: a commit text view and
 * two text inputs. Either inflate overload builds the tree from R.layout.dialog_apply_new_game and
 * passes its root to bind. bind resolves the three IDs in order and throws with the name of the
 * first one missing, and getRoot returns the root for display.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class DialogApplyNewGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView applyNewGameCommit;

  @NonNull
  public final EditText applyNewGameInputContactWay;

  @NonNull
  public final EditText applyNewGameInputGameName;

  public DialogApplyNewGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyNewGameCommit, @NonNull EditText applyNewGameInputContactWay,
      @NonNull EditText applyNewGameInputGameName) {
    this.rootView = rootView;
    this.applyNewGameCommit = applyNewGameCommit;
    this.applyNewGameInputContactWay = applyNewGameInputContactWay;
    this.applyNewGameInputGameName = applyNewGameInputGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root gets no layout params derived from a parent and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static DialogApplyNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand only when asked. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_apply_new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyNewGameBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The commit view is checked first, then the contact input, then the game name input. If both
    // inputs are missing, the message names the contact input.
    missingId: {
      id = R.id.apply_new_game_commit;
      TextView applyNewGameCommit = ViewBindings.findChildViewById(rootView, id);
      if (applyNewGameCommit == null) {
        break missingId;
      }

      id = R.id.apply_new_game_input_contact_way;
      EditText applyNewGameInputContactWay = ViewBindings.findChildViewById(rootView, id);
      if (applyNewGameInputContactWay == null) {
        break missingId;
      }

      id = R.id.apply_new_game_input_game_name;
      EditText applyNewGameInputGameName = ViewBindings.findChildViewById(rootView, id);
      if (applyNewGameInputGameName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed. A root of another
      // type therefore throws ClassCastException and not the missing-ID message.
      return new DialogApplyNewGameBinding((LinearLayout) rootView, applyNewGameCommit,
          applyNewGameInputContactWay, applyNewGameInputGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
