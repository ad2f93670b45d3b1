package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

/**
 * 提现记录holder
 */
public final class HolderMyWithdrawRecordBinding implements ViewBinding {
  /**
   * 根view
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * 图标view
   */
  @NonNull
  public final CommonImageView icon;

  /**
   * 提现money
   */
  @NonNull
  public final TextView money;

  /**
   * 提现状态
   */
  @NonNull
  public final TextView state;

  /**
   * 提现时间
   */
  @NonNull
  public final TextView time;

  /**
   * 标题
   */
  @NonNull
  public final TextView title;

  public HolderMyWithdrawRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CommonImageView icon,
      @NonNull TextView money, @NonNull TextView state, @NonNull TextView time,
      @NonNull TextView title) {
    this.root = rootView;
    this.icon = icon;
    this.money = money;
    this.state = state;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up each child of rootView by id. rootView must itself be a ConstraintLayout, or the cast
   * at the end throws ClassCastException.
   */
  @NonNull
  public static HolderMyWithdrawRecordBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one here is
      // reported.
      id = R.id.withdraw_record_icon;
      CommonImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.withdraw_record_money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.withdraw_record_state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.withdraw_record_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.withdraw_record_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HolderMyWithdrawRecordBinding((ConstraintLayout) rootView, icon, money, state,
          time, title);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
