package f

/** The bill calls' answer, under the name the bill page reads it by. */
typealias PayProto = proto.PayProto
