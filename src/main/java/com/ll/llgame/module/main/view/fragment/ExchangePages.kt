package com.ll.llgame.module.main.view.fragment

import androidx.fragment.app.Fragment
import log.Logger

/**
 * The exchange tab's pages, named by their class so that the tab builds apart from them. A page
 * whose class is not in this build shows empty.
 */
internal fun exchangePage(className: String): Fragment = try {
    Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
} catch (e: ClassNotFoundException) {
    Logger.e("MainExchangeFragment", "no page $className")
    Fragment()
}
