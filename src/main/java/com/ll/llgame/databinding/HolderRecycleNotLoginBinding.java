/*
 * Holds the tip text and login button of a not-logged-in recycle list item rooted in a
 * LinearLayout. bind finds the tip first and the button second, then builds the binding with the
 * cast root; a missing child throws a NullPointerException naming its id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderRecycleNotLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recycleListTip;

  @NonNull
  public final TextView recycleLoginButton;

  public HolderRecycleNotLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recycleListTip, @NonNull TextView recycleLoginButton) {
    this.rootView = rootView;
    this.recycleListTip = recycleListTip;
    this.recycleLoginButton = recycleLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in a fixed order, so when both children are absent only recycle_list_tip is
   * reported.
   */
  @NonNull
  public static HolderRecycleNotLoginBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.recycle_list_tip;
      TextView recycleListTip = ViewBindings.findChildViewById(rootView, id);
      if (recycleListTip == null) {
        break missingId;
      }

      id = R.id.recycle_login_button;
      TextView recycleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (recycleLoginButton == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new HolderRecycleNotLoginBinding((LinearLayout) rootView, recycleListTip,
          recycleLoginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
