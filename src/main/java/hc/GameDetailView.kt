package hc

import com.ll.llgame.module.open.view.adapter.GameOpenServerAdapter
import g.PageHost
import proto.GameSoftDataEx
import proto.SoftData

/** The game detail page as its presenter drives it; answers stop once the page is gone. */
interface GameDetailView : PageHost {
    /** The extended record; comes before setSoftData, which builds the page from both. */
    fun setSoftDataEx(dataEx: GameSoftDataEx?)

    fun setSoftData(data: SoftData)

    /** A refresh after the page was built: the new records. */
    fun onDataUpdated(data: SoftData, ex: GameSoftDataEx?)

    fun showContentStatus()

    fun showErrorStatus()

    fun onLoadingStarted()

    fun onLoadingFinished()

    fun getOpenServerAdapter(): GameOpenServerAdapter?

    /** A call that changes nothing on the page was answered (e.g. the test sign-up was refused). */
    fun onNoopCallback()
}
