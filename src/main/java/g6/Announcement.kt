package g6

/** A group's notice or rule, as its row names it. */
typealias Announcement = AnnounceItem
