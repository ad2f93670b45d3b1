package ce

/** The open-server reminders under the name the game detail page reads them by. */
typealias SubscriptionManager = RemindManager
