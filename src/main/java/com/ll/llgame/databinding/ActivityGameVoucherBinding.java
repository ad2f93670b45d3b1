/*
 * Binds the game voucher layout: a LinearLayout root holding an AnchorIndicator, a GPGameTitleBar
 * and a RecyclerView. Either inflate overload inflates the layout and passes the tree to bind.
 * bind finds the three children in the order the fields are declared and either builds the binding
 * or throws with the first absent id's name.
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
import com.ll.llgame.view.widget.AnchorIndicator;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityGameVoucherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AnchorIndicator indicatorLayout;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final RecyclerView voucherList;

  /**
   * Stores the three views and the root unchecked; bind is what ensures none was missing.
   */
  public ActivityGameVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull AnchorIndicator indicatorLayout, @NonNull GPGameTitleBar titleBar,
      @NonNull RecyclerView voucherList) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.titleBar = titleBar;
    this.voucherList = voucherList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater build matching LayoutParams; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.activity_game_voucher, parent, false);
    if (attachToParent) {
      // A true attachToParent must come with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameVoucherBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Example: if indicator_layout is present but title_bar is absent, id still holds
    // R.id.title_bar at the break, voucher_list is never searched, and the message names
    // title_bar.
    missingId: {
      id = R.id.indicator_layout;
      // Looks only below rootView, never at rootView itself.
      AnchorIndicator indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.voucher_list;
      RecyclerView voucherList = ViewBindings.findChildViewById(rootView, id);
      if (voucherList == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityGameVoucherBinding((LinearLayout) rootView, indicatorLayout, titleBar,
          voucherList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
