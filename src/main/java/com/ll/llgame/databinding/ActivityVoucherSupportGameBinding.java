/*
 * Gives typed access to the two children of the activity_voucher_support_game layout, a title bar
 * and a RecyclerView, under a LinearLayout root. The inflate overloads create the tree from that
 * layout and pass its root to bind. bind finds the title bar and then the list by id, builds the
 * binding when both exist, and otherwise throws, naming the one that was missing.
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

public final class ActivityVoucherSupportGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound from the id activity_common_title_bar, which is not named after this layout.
   */
  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final RecyclerView fragmentCommonList;

  /**
   * Stores the views unchecked; bind is what guarantees they are non-null.
   */
  public ActivityVoucherSupportGameBinding(@NonNull LinearLayout rootLayout,
      @NonNull GPGameTitleBar titleBar, @NonNull RecyclerView fragmentCommonList) {
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.fragmentCommonList = fragmentCommonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVoucherSupportGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherSupportGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voucher_support_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherSupportGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the title bar lookup fails, the list is never searched, and the message names
      // activity_common_title_bar.
      id = R.id.activity_common_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.fragment_common_list;
      RecyclerView fragmentCommonList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommonList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityVoucherSupportGameBinding((LinearLayout) rootView, titleBar, fragmentCommonList);
    }
    // Turns the id held after the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
