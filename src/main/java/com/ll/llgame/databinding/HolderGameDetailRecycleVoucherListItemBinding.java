/*
 * Binds a LinearLayout item holding a module title bar and a RecyclerView grid. bind takes the
 * root as the container, resolves the two children by id, and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.DialogModuleTitle;

public final class HolderGameDetailRecycleVoucherListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final DialogModuleTitle moduleBar;

  @NonNull
  public final RecyclerView voucherGrid;

  /**
   * rootView and containerLayout are distinct parameters, yet bind supplies the same root view for
   * both.
   */
  public HolderGameDetailRecycleVoucherListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull DialogModuleTitle moduleBar,
      @NonNull RecyclerView voucherGrid) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.moduleBar = moduleBar;
    this.voucherGrid = voucherGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailRecycleVoucherListItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // No lookup is needed for the container because it is the root. The cast fails with
      // ClassCastException for any non-LinearLayout root before children are searched.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.recycle_voucher_module_bar;
      DialogModuleTitle moduleBar = ViewBindings.findChildViewById(rootView, id);
      if (moduleBar == null) {
        break missingId;
      }

      // The grid is only located here, and this class sets neither its adapter nor its layout
      // manager.
      id = R.id.recycle_voucher_module_grid;
      RecyclerView voucherGrid = ViewBindings.findChildViewById(rootView, id);
      if (voucherGrid == null) {
        break missingId;
      }

      return new HolderGameDetailRecycleVoucherListItemBinding((LinearLayout) rootView,
          containerLayout, moduleBar, voucherGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
