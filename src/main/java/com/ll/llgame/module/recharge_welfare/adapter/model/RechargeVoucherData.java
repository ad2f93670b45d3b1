/*
 * Voucher entry for the recharge-welfare list that keeps VoucherData's behaviour and only reports
 * view type 4.
 */
package com.ll.llgame.module.recharge_welfare.adapter.model;

import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;

import proto.VoucherInfo;

public class RechargeVoucherData extends VoucherData {

  public RechargeVoucherData(int type, VoucherInfo info, String softName, String softPackage) {
    super(type, info, softName, softPackage);
  }

  @Override
  public int getViewType() {
    return 4;
  }
}
