package hc

/** Loads the game detail page's records and acts on its requests. */
interface GameDetailPresenter {
    /** First load: the page shows loading, then the content or the error. */
    fun load()

    /** Loads again; a page already built gets onDataUpdated. */
    fun refresh()

    /** Signs the logged-in user up for the test of TestFlightInfo.id, then refreshes. */
    fun joinTestFlight(testFlightId: Long)
}
