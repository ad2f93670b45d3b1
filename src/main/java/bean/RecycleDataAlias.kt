package bean

/** The recycle detail's rows, under the package their callers import. */
typealias RecycleBaseData = model.RecycleBaseData
typealias RecycleCommonVoucherData = model.RecycleCommonVoucherData
typealias RecycleVoucherSoftData = model.RecycleVoucherSoftData
