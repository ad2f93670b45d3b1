/*
 * Binds one report row of a list. setData fills the content, time, remark, solved mark and coin
 * label from the item's report info, and picks texts, colours and visibility by the report's
 * state. It stores the item so that a tap on the row opens that item's detail page through
 * ActivityRouter. Rows without report info are blanked instead.
 */
package com.ll.llgame.module.report.view.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.MyReportTableItemBinding;

import router.ActivityRouter;

import xe.MyReportItem;

public class MyReportHolder extends BaseViewHolder<MyReportItem> {
  public MyReportTableItemBinding binding;

  public MyReportHolder(View itemView) {
    super(itemView);
    // The view binding is created once per holder and reused on every later setData call.
    binding = MyReportTableItemBinding.bind(itemView);
    binding.itemLayout.setOnClickListener(this::onItemClick);
  }

  /**
   * Passes mData, which setData assigns at its end, to the report detail route.
   */
  private void onItemClick(View view) {
    ActivityRouter.openReportDetail(mData);
  }

  @Override
  public void setData(MyReportItem data) {
    super.setData(data);
    // Without report info the row is cleared, and g keeps the item from the earlier bind.
    if (data.getReportInfo() == null) {
      binding.content.setText("");
      binding.time.setText("");
      binding.remark.setText("");
      binding.solved.setVisibility(View.GONE);
      binding.coin.setVisibility(View.GONE);
      return;
    }

    binding.content.setText(data.getReportInfo().getContent());
    binding.time.setText(data.getTimeText());
    // The state sets the row's look. 2 and 4 show both the solved mark and the coin. 3 shows the
    // solved mark but hides the coin. Any other value, for example 0, hides both and shows the
    // remark in red.
    int state = data.getReportInfo().getState();
    switch (state) {
      case 2: {
        binding.solved.setVisibility(View.VISIBLE);
        binding.remark.setTextColor(getColor(R.color.common_orange3));
        binding.remark.setText(R.string.my_report_reward);
        // In state 2 the coin is shown only when a reward description is present.
        if (!TextUtils.isEmpty(data.getReportInfo().getRewardDesc())) {
          binding.coin.setVisibility(View.VISIBLE);
          binding.coin.setText(data.getReportInfo().getRewardDesc());
          binding.coin.setTextColor(getColor(R.color.common_orange3));
        } else {
          binding.coin.setVisibility(View.GONE);
        }
        break;
      }
      case 3: {
        binding.solved.setVisibility(View.VISIBLE);
        binding.coin.setVisibility(View.GONE);
        binding.remark.setTextColor(getColor(R.color.font_gray_999));
        binding.remark.setText(R.string.my_report_state_Invalid);
        break;
      }
      // State 4 also sets the remark to 13sp; the other cases leave its size as it was.
      case 4: {
        binding.solved.setVisibility(View.VISIBLE);
        binding.coin.setVisibility(View.VISIBLE);
        binding.remark.setTextColor(getColor(R.color.font_gray_999));
        binding.remark.setText(R.string.my_report_current_reward);
        binding.remark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        binding.coin.setTextColor(getColor(R.color.font_gray_999));
        binding.coin.setText(R.string.my_report_state_reward_limit);
        break;
      }
      default: {
        binding.solved.setVisibility(View.GONE);
        binding.coin.setVisibility(View.GONE);
        binding.remark.setTextColor(getColor(R.color.common_red));
        binding.remark.setText(R.string.my_report_state_Unprocessed);
      }
    }
    // The item is stored here, after the views are set, and onItemClick later reads it.
    mData = data;
  }
}
