/*
 * Adapter over GameItem rows in which each row's view type selects the holder class and the layout
 * it is inflated from. Type 1 maps to the voucher holder, 2 to remaining amount, 3 to consumption
 * record, 4 to 果币卡 and 5 to fund. Type 20001 gives a title row and 9999 gives the no-data row.
 */
package com.ll.llgame.module.voucher.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.voucher.view.adapter.holder.GuobiCardHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherConsumerRecordHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherFundHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherHolder;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherRemainMoneyHolder;
import com.ll.llgame.view.widget.recycler.holder.SubNoDataHolder;

import entity.GameItem;

/**
 * 我的代金券适配器
 */

public class VoucherAdapter extends BaseQuickAdapter<GameItem, BaseViewHolder> {

  // 按 viewType 创建对应的 holder
  @Override
  public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    switch (viewType) {
      case 1:
        return new VoucherHolder(getItemView(R.layout.holder_voucher, viewGroup));
      case 20001:
        return new HolderTitle(getItemView(R.layout.holder_title, viewGroup));
      case 2:
        return new VoucherRemainMoneyHolder(getItemView(R.layout.holder_voucher_remain_money, viewGroup));
      case 5:
        return new VoucherFundHolder(getItemView(R.layout.holder_voucher_fund, viewGroup));
      case 3:
        return new VoucherConsumerRecordHolder(
            getItemView(R.layout.holder_voucher_consumer_record, viewGroup));
      case 4:
        return new GuobiCardHolder(getItemView(R.layout.holder_guobi_card, viewGroup));
      case 9999:
        return new SubNoDataHolder(getItemView(R.layout.view_status_no_data, viewGroup));
      // Any other type throws, so every view type the row data can carry must have a case here
      // before such rows are shown.
      default:
        throw new IllegalArgumentException("viewType is not defined");
    }
  }

}
