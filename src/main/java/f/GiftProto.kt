package f

/** The gift calls' answer, under the name the my-gifts page reads it by. */
typealias GiftProto = proto.GiftProto
