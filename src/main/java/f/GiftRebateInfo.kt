package f

/** A gift of a group, as the gift detail's content rows list it (name, desc, remainNum, totalNum). */
typealias GiftRebateInfo = proto.GiftInfo
