package callback

/**
 * What a download started from the game-ad popups is handed with. The download engine reports its
 * tasks through DownloadManager's return value and listeners, so these carry no calls of their own.
 */
open class DefaultCallback

/** The callback of a task queued from the legend-game and game-list popups. */
class DownloadCallback : DefaultCallback()
