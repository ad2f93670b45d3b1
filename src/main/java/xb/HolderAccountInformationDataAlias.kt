package xb

/** The account row of the goods detail, under the name the order detail reads it by. */
typealias HolderAccountInformationData = AccountDetailItem
