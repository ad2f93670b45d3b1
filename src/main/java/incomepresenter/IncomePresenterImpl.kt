/*
 * loadData sends the incomeSummary request through the attached view's host. A reply becomes an
 * IncomeSummary of balance, totals and tips, while any failure shows null.
 */
package incomepresenter

import g.HelpRequest
import incomecontract.IncomePresenter
import incomecontract.IncomeView
import incomedata.IncomeSummary
import pf.BillApi
import pf.PayProtoCallback
import proto.PayProto
import util.ToastUtils

/** Loads the income page's head from the incomeSummary call; a failure shows null. */
class IncomePresenterImpl : IncomePresenter {
    private var view: IncomeView? = null

    override fun attach(view: IncomeView) {
        this.view = view
    }

    override fun loadData() {
        // Without a view, nothing is sent.
        val v = view ?: return
        val sent = BillApi.incomeSummary(HelpRequest(object : PayProtoCallback() {
            override fun onDone(res: PayProto) {
                view?.showIncomeSummary(IncomeSummary(res.balance, res.totalIncome, res.totalWithdraw, res.tips))
            }

            override fun onRefused(code: Int, message: String) {
                // A refusal toasts the server's message only when it has one, then shows null.
                if (message.isNotEmpty()) {
                    ToastUtils.show(message)
                }
                view?.showIncomeSummary(null)
            }
        }, v.getHost()))
        // A request that was not sent is reported to v, the view taken at the start, even if
        // detach has run since.
        if (!sent) {
            v.showIncomeSummary(null)
        }
    }

    override fun detach() {
        view = null
    }
}
