package exposure

import android.app.Activity
import log.Logger

/**
 * Counts how often each screen has been shown in this run of the app (a screen's exposures) and
 * writes each exposure to the log, as the app's analytics do.
 */
class ExposureTracker private constructor() {
    private val counts = HashMap<String, Int>()

    /** Records one exposure of the screen; returns how many it has had so far. */
    fun track(activity: Activity): Int {
        val page = activity.javaClass.simpleName
        val count = synchronized(counts) {
            val n = (counts[page] ?: 0) + 1
            counts[page] = n
            n
        }
        Logger.info(TAG, "exposure $page #$count")
        return count
    }

    companion object {
        private const val TAG = "Exposure"
        private val instance = ExposureTracker()

        @JvmStatic
        fun getInstance(): ExposureTracker = instance
    }
}
