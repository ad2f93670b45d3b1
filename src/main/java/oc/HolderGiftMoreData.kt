package oc

/** The gift list's "展开全部N项" row, under the package the holder imports. */
typealias HolderGiftMoreData = model.HolderGiftMoreData
