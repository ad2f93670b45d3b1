package announcement

/** A group's notice or rule, as the notice popup names it. */
typealias AnnouncementItem = g6.AnnounceItem
