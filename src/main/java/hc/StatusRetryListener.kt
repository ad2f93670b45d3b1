package hc

/** Hears a tap on the page's status view asking to try again; type is the state that was shown. */
interface StatusRetryListener {
    fun onStatusRetry(type: Int)
}
