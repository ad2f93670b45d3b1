package data

/** The recycle records, under the package their callers import. */
typealias RecycleVoucher = proto.RecycleVoucher
typealias RecycleVoucherSoftData = proto.RecycleVoucherSoftData
