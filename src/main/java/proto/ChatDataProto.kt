package proto

/** The answer to a gift redemption, under the name the gift popup reads it by. */
typealias ChatDataProto = GiftProto
