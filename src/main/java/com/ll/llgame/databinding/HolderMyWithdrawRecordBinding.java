/*
 * Gives typed access to the child views of one withdrawal record row rooted in a ConstraintLayout.
 * The static bind looks up the icon, money, state, time and title views under a given root in that
 * order. It hands them, with the cast root, to the constructor, and getRoot returns that root. The
 * first child not found ends the lookup with a NullPointerException naming its id, so bind never
 * returns a partly filled binding.
 */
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
  public final CommonImageView withdrawRecordIcon;

  /**
   * 提现money
   */
  @NonNull
  public final TextView withdrawRecordMoney;

  /**
   * 提现状态
   */
  @NonNull
  public final TextView withdrawRecordState;

  /**
   * 提现时间
   */
  @NonNull
  public final TextView withdrawRecordTime;

  /**
   * 标题
   */
  @NonNull
  public final TextView withdrawRecordTitle;

  public HolderMyWithdrawRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CommonImageView withdrawRecordIcon,
      @NonNull TextView withdrawRecordMoney, @NonNull TextView withdrawRecordState, @NonNull TextView withdrawRecordTime,
      @NonNull TextView withdrawRecordTitle) {
    this.root = rootView;
    this.withdrawRecordIcon = withdrawRecordIcon;
    this.withdrawRecordMoney = withdrawRecordMoney;
    this.withdrawRecordState = withdrawRecordState;
    this.withdrawRecordTime = withdrawRecordTime;
    this.withdrawRecordTitle = withdrawRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HolderMyWithdrawRecordBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.withdraw_record_icon;
      CommonImageView withdrawRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordIcon == null) {
        break missingId;
      }

      id = R.id.withdraw_record_money;
      TextView withdrawRecordMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordMoney == null) {
        break missingId;
      }

      id = R.id.withdraw_record_state;
      TextView withdrawRecordState = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordState == null) {
        break missingId;
      }

      id = R.id.withdraw_record_time;
      TextView withdrawRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordTime == null) {
        break missingId;
      }

      id = R.id.withdraw_record_title;
      TextView withdrawRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordTitle == null) {
        break missingId;
      }

      // The cast runs only after all five children are found; a root of another type fails here
      // with a ClassCastException instead of the missing-id error.
      return new HolderMyWithdrawRecordBinding((ConstraintLayout) rootView, withdrawRecordIcon, withdrawRecordMoney, withdrawRecordState,
          withdrawRecordTime, withdrawRecordTitle);
    }
    // id keeps the last value set before the break: if the icon and money are found but the state
    // is not, the message carries the resource name of withdraw_record_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
