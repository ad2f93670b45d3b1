package aititem

/** The @-picker's rows, as its view names them. */
typealias AitAccountItem = model.AitAccountItem
typealias AitEmptyItem = model.AitSearchNoDataItem
