package protocol

/** The recycle records, under the package their callers import. */
typealias RecycleVoucher = proto.RecycleVoucher
typealias RecycleVoucherSoftData = proto.RecycleVoucherSoftData
typealias RecycleAccount = proto.RecycleAccount
