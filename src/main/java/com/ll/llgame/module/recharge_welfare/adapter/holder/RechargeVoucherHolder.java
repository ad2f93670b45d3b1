package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;

import com.ll.llgame.module.voucher.view.adapter.holder.VoucherHolder;

/** A voucher of the user's for the game on the recharge-offer list: the voucher card. */
public class RechargeVoucherHolder extends VoucherHolder {
    public RechargeVoucherHolder(View view) {
        super(view);
    }
}
