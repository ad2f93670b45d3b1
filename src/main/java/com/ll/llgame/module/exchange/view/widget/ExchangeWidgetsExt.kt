package com.ll.llgame.module.exchange.view.widget

import proto.RecycleVoucher
import proto.RecycleVoucherSoftData

/** The game's transfer vouchers, as the voucher rows read them. */
val RecycleVoucherSoftData.voucherList: List<RecycleVoucher> get() = voucherListList
