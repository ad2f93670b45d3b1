/*
 * Binds an already inflated report table row to typed fields for its five text views and two
 * containers. bind finds each child by id in a fixed order, casts the root to FrameLayout, and
 * passes everything to the constructor, which stores each reference once in a final field. The
 * first missing child stops the lookups and raises a NullPointerException that names its id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class MyReportTableItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView solved;

  @NonNull
  public final TextView time;

  /**
   * solved comes second among the parameters even though it is declared near the end of the
   * fields. Five of the parameters are TextView, so positional calls must follow this exact order
   * or labels end up on the wrong views.
   */
  public MyReportTableItemBinding(@NonNull FrameLayout rootView, @NonNull TextView solved,
      @NonNull TextView coin, @NonNull TextView content, @NonNull RelativeLayout itemLayout,
      @NonNull TextView remark, @NonNull LinearLayout rightLayout, @NonNull TextView time) {
    this.rootView = rootView;
    this.coin = coin;
    this.content = content;
    this.itemLayout = itemLayout;
    this.remark = remark;
    this.rightLayout = rightLayout;
    this.solved = solved;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyReportTableItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    missingId: {
      // solved is checked first, so if it and any later view are both missing, the error names
      // my_report_soloved.
      id = R.id.my_report_soloved;
      TextView solved = ViewBindings.findChildViewById(rootView, id);
      if (solved == null) {
        break missingId;
      }

      id = R.id.my_report_table_item_coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.my_report_table_item_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.my_report_table_item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.my_report_table_item_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.my_report_table_item_right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.my_report_table_item_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups succeed, and it throws
      // ClassCastException if the row root has any other type.
      return new MyReportTableItemBinding((FrameLayout) rootView, solved, coin, content,
          itemLayout, remark, rightLayout, time);
    }
    // Every path that reaches this line comes from a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
