package j7

/**
 * Groups with a red package remind the user has not yet looked at: a remind received for a group
 * marks it, and entering the group shows its notice once and clears the mark.
 */
class RemindCache private constructor() {
    private val pending = HashSet<String>()

    fun markPending(nimId: String) {
        synchronized(pending) { pending.add(nimId) }
    }

    fun hasPending(nimId: String): Boolean = synchronized(pending) { pending.contains(nimId) }

    fun clearPending(nimId: String) {
        synchronized(pending) { pending.remove(nimId) }
    }

    companion object {
        private val instance = RemindCache()

        @JvmStatic
        fun get(): RemindCache = instance
    }
}
