/*
 * The income page's presenter and view: attach first, then loadData answers through
 * showIncomeSummary, and detach ends it.
 */
package incomecontract

import g.PageHost
import incomedata.IncomeSummary

/** The income page's head. */
interface IncomePresenter {
    fun attach(view: IncomeView)

    fun loadData()

    fun detach()
}

interface IncomeView {
    fun showIncomeSummary(data: IncomeSummary?)

    fun getHost(): PageHost
}
