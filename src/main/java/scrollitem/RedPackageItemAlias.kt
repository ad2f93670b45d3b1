package scrollitem

/** A banner item, under the name the app's password red packet row binds. */
typealias RedPackageItem = RedPackageScrollItem
