/*
 * Screen listing the consumption record of one 果币卡. It reads the VoucherData passed in the
 * launching intent. It then builds the list from a StatTracker holding that data plus
 * VoucherAdapter, as a plain vertical list with dividers and with refresh and load-more turned
 * off.
 */
package com.ll.llgame.module.voucher.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.pager.CommonRecyclerView;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import stat.StatTracker;

/**
 * 果币卡消费记录
 */

public class VoucherRecordActivity extends BaseSingleRecyclerViewActivity {

  public VoucherData voucherData;

  @Override
  public void onPrepareContent() {
    super.onPrepareContent();

    // getParcelableExtra returns null when the key is absent, so the key string must match the
    // sender's exactly.
    voucherData = getIntent().getParcelableExtra("INTNEN_KEY_VOUCHER_DATA");
  }

  @Override
  public String getTitleText() {
    return "果币卡消费记录";
  }

  @Override
  public CommonRecyclerView createRecyclerView() {

    StatTracker statTracker = new StatTracker(this, voucherData);

    return new CommonRecyclerView.Builder(this, statTracker, VoucherAdapter.class)
        .setLayoutManager(new LinearLayoutManager(this))
        .addItemDecoration(new CommonRecyclerViewDecoration(this))
        .setBackgroundColor("#F4F4F4")
        .setRefreshEnabled(false)
        .setLoadMoreEnabled(false).build();
  }

}
