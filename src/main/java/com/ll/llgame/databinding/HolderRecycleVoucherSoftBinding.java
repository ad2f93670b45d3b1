/*
 * Holds the title text and content RecyclerView of a voucher block rooted in a LinearLayout. bind
 * finds the content list and then the title, and builds the binding with the cast root; a missing
 * child throws a NullPointerException naming its id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderRecycleVoucherSoftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleVoucherContent;

  @NonNull
  public final TextView recycleVoucherTitle;

  public HolderRecycleVoucherSoftBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleVoucherContent, @NonNull TextView recycleVoucherTitle) {
    this.rootView = rootView;
    this.recycleVoucherContent = recycleVoucherContent;
    this.recycleVoucherTitle = recycleVoucherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecycleVoucherSoftBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports the id that was not found.
    int id;
    missingId: {
      // The content list is searched first, so if neither child exists the error names
      // recycle_voucher_content.
      id = R.id.recycle_voucher_content;
      RecyclerView recycleVoucherContent = ViewBindings.findChildViewById(rootView, id);
      if (recycleVoucherContent == null) {
        break missingId;
      }

      id = R.id.recycle_voucher_title;
      TextView recycleVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (recycleVoucherTitle == null) {
        break missingId;
      }

      // Reached only after both children were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new HolderRecycleVoucherSoftBinding((LinearLayout) rootView, recycleVoucherContent,
          recycleVoucherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
