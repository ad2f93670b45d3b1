package redpackage

import attachment.RedPackage

/**
 * What shows a red package (a cover, a result, the password banner) hears from its presenter. A
 * view overrides the callbacks it shows; the rest pass.
 */
interface RedPackageView {
    /** Claimed or read: the package's info (what the user got) and gain records are filled in. */
    fun onRedPackageOpened(redPackage: RedPackage) {}

    /** The claim did not go through (offline, refused): the view stops its opening animation. */
    fun onRedPackageDismissed(redPackage: RedPackage) {}

    /** The in-game views' name for a claim that went through. */
    fun onOpenSuccess(redPackage: RedPackage) {}

    /** The in-game views' name for a claim that did not go through. */
    fun onOpenFailed(redPackage: RedPackage) {}

    /** What the user got before, read when an in-game view shows the package again. */
    fun bindRedPackage(redPackage: RedPackage) {}

    /** The same, for the views that set rather than bind. */
    fun setRedPackage(redPackage: RedPackage) {}

    /** The in-game user result view's name for being shown: it reads the package again. */
    fun onHide() {}
}
