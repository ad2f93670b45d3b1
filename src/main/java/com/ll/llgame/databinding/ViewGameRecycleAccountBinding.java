/*
 * Binds the view_game_recycle_account layout, a LinearLayout with three TextViews, to typed
 * fields. inflate creates the tree and bind resolves the three views by id, failing with the name
 * of the first one missing.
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

public final class ViewGameRecycleAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recycleAccountName;

  @NonNull
  public final TextView recycleRealCharge;

  @NonNull
  public final TextView recycleValue;

  /**
   * The three TextView arguments share a type, so their order must match the field order; a swap
   * compiles and wires the wrong views.
   */
  public ViewGameRecycleAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recycleAccountName, @NonNull TextView recycleRealCharge,
      @NonNull TextView recycleValue) {
    this.rootView = rootView;
    this.recycleAccountName = recycleAccountName;
    this.recycleRealCharge = recycleRealCharge;
    this.recycleValue = recycleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameRecycleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but unattached, then attached with addView only when requested;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_game_recycle_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameRecycleAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The first null lookup breaks out with id set to it. If recycle_real_charge is missing,
    // recycle_account_name was found and recycle_value is never searched.
    missingId: {
      id = R.id.recycle_account_name;
      TextView recycleAccountName = ViewBindings.findChildViewById(rootView, id);
      if (recycleAccountName == null) {
        break missingId;
      }

      id = R.id.recycle_real_charge;
      TextView recycleRealCharge = ViewBindings.findChildViewById(rootView, id);
      if (recycleRealCharge == null) {
        break missingId;
      }

      id = R.id.recycle_value;
      TextView recycleValue = ViewBindings.findChildViewById(rootView, id);
      if (recycleValue == null) {
        break missingId;
      }

      return new ViewGameRecycleAccountBinding((LinearLayout) rootView, recycleAccountName,
          recycleRealCharge, recycleValue);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
