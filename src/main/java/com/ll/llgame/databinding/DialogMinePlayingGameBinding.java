/*
 * Binds the dialog_mine_playing_game layout. inflate creates the tree, and bind finds its six
 * id-bearing children in a fixed order and passes them with the LinearLayout root to the
 * constructor. A missing child stops bind with a NullPointerException naming the first absent id.
 * A binding returned by bind therefore has all six fields set from the same tree.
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

public final class DialogMinePlayingGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView minePlayingGameApplyReturn;

  /**
   * The field name cancel differs from its layout id mine_playing_game_cancel, so renaming either
   * side means changing the lookup in bind as well.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chargeRecord;

  /**
   * Typed as plain View, so the split lines can be any widget in the layout; without a cast, only
   * View operations such as visibility are available.
   */
  @NonNull
  public final View minePlayingGameItemSplit1;

  @NonNull
  public final View minePlayingGameItemSplit2;

  @NonNull
  public final TextView minePlayingGameProtectRule;

  public DialogMinePlayingGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView minePlayingGameApplyReturn, @NonNull TextView cancel, @NonNull TextView chargeRecord,
      @NonNull View minePlayingGameItemSplit1, @NonNull View minePlayingGameItemSplit2, @NonNull TextView minePlayingGameProtectRule) {
    this.rootView = rootView;
    this.minePlayingGameApplyReturn = minePlayingGameApplyReturn;
    this.cancel = cancel;
    this.chargeRecord = chargeRecord;
    this.minePlayingGameItemSplit1 = minePlayingGameItemSplit1;
    this.minePlayingGameItemSplit2 = minePlayingGameItemSplit2;
    this.minePlayingGameProtectRule = minePlayingGameProtectRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the root gets no layout params from a container;
   * whatever later hosts the view has to supply them.
   */
  @NonNull
  public static DialogMinePlayingGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinePlayingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mine_playing_game, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinePlayingGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that the failure path below reports the view that was
      // being sought when the break ran.
      id = R.id.mine_playing_game_apply_return;
      TextView minePlayingGameApplyReturn = ViewBindings.findChildViewById(rootView, id);
      if (minePlayingGameApplyReturn == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_charge_record;
      TextView chargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (chargeRecord == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_item_split_1;
      View minePlayingGameItemSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (minePlayingGameItemSplit1 == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_item_split_2;
      View minePlayingGameItemSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (minePlayingGameItemSplit2 == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_protect_rule;
      TextView minePlayingGameProtectRule = ViewBindings.findChildViewById(rootView, id);
      if (minePlayingGameProtectRule == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a root of another type passes every lookup and then fails
      // here with ClassCastException.
      return new DialogMinePlayingGameBinding((LinearLayout) rootView, minePlayingGameApplyReturn, cancel,
          chargeRecord, minePlayingGameItemSplit1, minePlayingGameItemSplit2, minePlayingGameProtectRule);
    }
    // Converts the remembered id into its resource name, so the exception text names the layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
