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

/**
 * Binding for dialog_mine_playing_game. Both dividers are plain View fields, so a view of any type
 * with their ids satisfies bind.
 */
public final class DialogMinePlayingGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView applyReturn;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chargeRecord;

  @NonNull
  public final View itemSplit1;

  @NonNull
  public final View itemSplit2;

  @NonNull
  public final TextView protectRule;

  public DialogMinePlayingGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyReturn, @NonNull TextView cancel, @NonNull TextView chargeRecord,
      @NonNull View itemSplit1, @NonNull View itemSplit2, @NonNull TextView protectRule) {
    this.rootView = rootView;
    this.applyReturn = applyReturn;
    this.cancel = cancel;
    this.chargeRecord = chargeRecord;
    this.itemSplit1 = itemSplit1;
    this.itemSplit2 = itemSplit2;
    this.protectRule = protectRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinePlayingGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout root have nothing to resolve against,
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinePlayingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mine_playing_game, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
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
      id = R.id.mine_playing_game_apply_return;
      TextView applyReturn = ViewBindings.findChildViewById(rootView, id);
      if (applyReturn == null) {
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
      View itemSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSplit1 == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_item_split_2;
      View itemSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSplit2 == null) {
        break missingId;
      }

      id = R.id.mine_playing_game_protect_rule;
      TextView protectRule = ViewBindings.findChildViewById(rootView, id);
      if (protectRule == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogMinePlayingGameBinding((LinearLayout) rootView, applyReturn, cancel,
          chargeRecord, itemSplit1, itemSplit2, protectRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
