/*
 * Wraps the root of the game_detail_fanli_dialog layout and its one RecyclerView, so callers get
 * typed access without repeated lookups. Both inflate overloads end in bind, and bind can also be
 * called directly on a view already inflated from this layout. bind throws at once, naming the id,
 * if the RecyclerView is absent.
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

public final class GameDetailFanliDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView fanliRecyclerView;

  public GameDetailFanliDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fanliRecyclerView) {
    this.rootView = rootView;
    this.fanliRecyclerView = fanliRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailFanliDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailFanliDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand afterwards still lets a
    // non-null parent supply layout params, and bind always receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.game_detail_fanli_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailFanliDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView fanliRecyclerView = ViewBindings.findChildViewById(rootView, R.id.fanli_recycler_view);
      // Unlike the longer bindings, id is set only on this branch, because this single failed
      // lookup is the only path to the throw below.
      if (fanliRecyclerView == null) {
        id = R.id.fanli_recycler_view;
        break missingId;
      }
      return new GameDetailFanliDialogBinding((LinearLayout) rootView, fanliRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
