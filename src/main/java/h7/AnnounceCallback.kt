package h7

import g6.AnnounceItem

/** The outcome of loading a group's notices or rules. */
interface AnnounceCallback {
    fun onSuccess(announces: MutableList<AnnounceItem>)
    fun onError(code: Int, errMsg: String)
}
