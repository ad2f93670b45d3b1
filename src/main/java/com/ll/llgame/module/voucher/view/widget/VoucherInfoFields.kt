package com.ll.llgame.module.voucher.view.widget

import proto.VoucherInfo

// The voucher as the voucher detail reads it: amounts in yuan, times in seconds.

/** 2: a guobi card (shown with its balance), otherwise a voucher. */
val VoucherInfo.style: Int
    get() = displayType

val VoucherInfo.amount: Float
    get() = money / 100f

val VoucherInfo.usedAmount: Float
    get() = usedMoney / 100f

/** The least order it takes; 0: none. */
val VoucherInfo.threshold: Float
    get() = minOrderAmount / 100f

val VoucherInfo.endTime: Long
    get() = expiryTime

val VoucherInfo.useTimeDesc: String
    get() = usableTimeDesc

/** 1: the voucher's value has risen. */
val VoucherInfo.upgradeStatus: Int
    get() = riseState
