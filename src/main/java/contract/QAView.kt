package contract

import g.PageHost

/** A page of the user's own content: answers reach it while asView() is alive. */
interface QAView {
    fun asView(): PageHost
}
