/*
 * Wraps the fragment_mine_game_list layout, whose root must be a LinearLayout, and exposes a
 * RecyclerView and a second LinearLayout found by id. inflate builds the view tree and hands the
 * root to bind. bind finds both children in order and either throws a NullPointerException naming
 * the first missing id or builds the binding.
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

public final class FragmentMineGameListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView mineGameSubBaseRecyclerView;

  @NonNull
  public final LinearLayout mineLotteryRewardRoot;

  public FragmentMineGameListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mineGameSubBaseRecyclerView, @NonNull LinearLayout mineLotteryRewardRoot) {
    this.rootView = rootView;
    this.mineGameSubBaseRecyclerView = mineGameSubBaseRecyclerView;
    this.mineLotteryRewardRoot = mineLotteryRewardRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not parent; attaching happens
    // on the next lines if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineGameListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // If the recycler view is missing, the break leaves id at its id and the lottery lookup never
    // runs, so only that first id is named.
    missingId: {
      id = R.id.mine_game_sub_base_recycler_view;
      RecyclerView mineGameSubBaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mineGameSubBaseRecyclerView == null) {
        break missingId;
      }

      id = R.id.mine_lottery_reward_root;
      LinearLayout mineLotteryRewardRoot = ViewBindings.findChildViewById(rootView, id);
      if (mineLotteryRewardRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // both lookups succeed.
      return new FragmentMineGameListBinding((LinearLayout) rootView, mineGameSubBaseRecyclerView,
          mineLotteryRewardRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
