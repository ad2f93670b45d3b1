/*
 * Sends red-package calls for the current user and writes each answer into the RedPackage object
 * itself. Claims go out with claim set; reads go out without it. Every call runs through request:
 * on success, fill updates the package before the attached view is told; on failure, or when
 * nothing could be sent, the view is told to dismiss it and that opening failed.
 */
package presenter

import attachment.KouLingRecordAttachment
import attachment.RedPackage
import attachment.RedPackageInfo
import f.RedPackageRequest
import f.RedPackageResponse
import g.HelpRequest
import g.NetCallback
import g.PageHost
import g6.GainRecord
import j7.AccountCenter
import net.NetResult
import redpackage.RedPackagePresenter
import redpackage.RedPackageView
import request.NetworkExecutor

/**
 * Claims and reads red packages on the server (grabRedPackage, redPackageDetail, claimKouLing)
 * and fills the answer into the package: what the user got, the quick replies, the gain records.
 */
class RedPackagePresenterImpl : RedPackagePresenter {
    /**
     * Null while detached; every callback reads it at answer time, so a view detached mid-call
     * hears nothing.
     */
    private var view: RedPackageView? = null

    override fun attachView(view: RedPackageView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun openRedPackage(redPackage: RedPackage) {
        // Opening only reads the package's details; it claims nothing.
        read(redPackage)
    }

    override fun grabRedPackage(redPackage: RedPackage) {
        // Claims by red-package id, with claim set to true.
        request(CALL_GRAB, byId(redPackage, true), redPackage, ::opened)
    }

    override fun checkRedPackage(redPackage: RedPackage) {
        // Same read as openRedPackage.
        read(redPackage)
    }

    /** Reads what the user got: a password red packet by its banner, any other by its id. */
    private fun read(redPackage: RedPackage) {
        if (redPackage is KouLingRecordAttachment) {
            // A password packet is read through claimKouLing with claim false, which only looks up
            // its state.
            request(CALL_KOU_LING, byKouLing(redPackage, false), redPackage, ::opened)
        } else {
            request(CALL_DETAIL, byId(redPackage, false), redPackage, ::opened)
        }
    }

    override fun requestRedPackage(record: KouLingRecordAttachment) {
        // Claims a password packet by banner and password, with claim set to true.
        request(CALL_KOU_LING, byKouLing(record, true), record, ::opened)
    }

    /** Each view shows the answer under its own callback's name. */
    private fun opened(view: RedPackageView, redPackage: RedPackage) {
        // All four callbacks are called in turn, with the same filled package each time.
        view.onRedPackageOpened(redPackage)
        view.bindRedPackage(redPackage)
        view.setRedPackage(redPackage)
        view.onOpenSuccess(redPackage)
    }

    /**
     * Both request builders take the user from AccountCenter at send time, so a request always
     * carries the user signed in right then.
     */
    private fun byKouLing(record: KouLingRecordAttachment, claim: Boolean): RedPackageRequest =
        RedPackageRequest.newBuilder().setUser(AccountCenter.get().user())
            .setBannerId(record.bannerId).setKouLing(record.kouLing).setClaim(claim).build()

    private fun byId(redPackage: RedPackage, claim: Boolean): RedPackageRequest =
        RedPackageRequest.newBuilder().setUser(AccountCenter.get().user())
            .setRedPackageId(redPackage.redPackageId).setClaim(claim).build()

    private fun request(call: String, request: RedPackageRequest, redPackage: RedPackage,
                        done: (RedPackageView, RedPackage) -> Unit) {
        val callback = object : NetCallback {
            override fun onSuccess(result: NetResult) {
                // The package is filled even when no view is attached any more, so later readers
                // of the object still see the answer.
                fill(redPackage, result.data as RedPackageResponse)
                view?.let { done(it, redPackage) }
            }

            override fun onFailure(result: NetResult) {
                view?.onRedPackageDismissed(redPackage)
                view?.onOpenFailed(redPackage)
            }
        }
        // The PageHost counts as alive while any view is attached. When execute returns false, the
        // same dismiss-and-fail pair as onFailure runs at once.
        if (!NetworkExecutor.execute(call, request, HelpRequest(callback, PageHost { view != null }))) {
            view?.onRedPackageDismissed(redPackage)
            view?.onOpenFailed(redPackage)
        }
    }

    companion object {
        const val CALL_GRAB = "grabRedPackage"
        const val CALL_DETAIL = "redPackageDetail"
        const val CALL_KOU_LING = "claimKouLing"

        /** Puts the server's answer into the package the views read. */
        @JvmStatic
        fun fill(redPackage: RedPackage, answer: RedPackageResponse) {
            // Each answer replaces the package's info and gain records as a whole. The reply list
            // is copied into a new ArrayList, and gain records keep the answer's order.
            redPackage.redPackageInfo = RedPackageInfo(answer.status, answer.rewardType, answer.money, answer.tip,
                ArrayList(answer.replyList))
            redPackage.gainRecords = answer.recordList.map { GainRecord(it.avatar, it.nickName, it.reward) }
        }
    }
}
