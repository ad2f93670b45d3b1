package redpackage

import attachment.KouLingRecordAttachment
import attachment.RedPackage

/** Claims and reads red packages for the view attached to it. */
interface RedPackagePresenter {
    fun attachView(view: RedPackageView)
    fun detachView()

    /** Reads what the user got from the package and who got what. */
    fun openRedPackage(redPackage: RedPackage)

    /** Claims a share of the package. */
    fun grabRedPackage(redPackage: RedPackage)

    /** Reads the package again for a view showing it anew. */
    fun checkRedPackage(redPackage: RedPackage)

    /** Claims the banner's password red packet whose password was sent in the chat. */
    fun requestRedPackage(record: KouLingRecordAttachment)
}
