package model

/** The gift detail's card row, under the name the popup builds it by. */
typealias GiftInfoItem = oc.HolderGiftDetailCardData

/** A section row of the gift detail, under the name the popup builds it by. */
typealias StatTracker = oc.HolderGiftDetailTitleDescData
