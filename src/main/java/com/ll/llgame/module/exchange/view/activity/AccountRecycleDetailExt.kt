package com.ll.llgame.module.exchange.view.activity

import proto.AccountRecycleDetail
import proto.RecycleVoucher
import proto.RecycleVoucherSoftData

// The recycle detail's lists under the names the recycle screen reads (protobuf names a repeated
// field's list getXxxList(), so the fields named *_list read as *ListList).

val AccountRecycleDetail.universalGameVoucherList: List<RecycleVoucher>
    get() = universalGameVoucherListList

val AccountRecycleDetail.notSupportGameNameList: List<String>
    get() = notSupportGameNameListList

val AccountRecycleDetail.transformGameVoucherList: List<RecycleVoucherSoftData>
    get() = transformGameVoucherListList
