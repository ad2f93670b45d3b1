package proto

/** A gift, under the name the gift popup reads it by. */
typealias GiftData = GiftInfo
