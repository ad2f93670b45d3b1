/*
 * Turns pager visibility hints into page hooks. onPageLazyStart runs the first time the page is
 * shown, onPageStart runs on later visible hints, and onPageEnd runs on hidden hints. Flags record
 * whether a view exists and whether the first load has run. A hint that arrives before the view is
 * kept in pendingStart and delivered in onStart. Destroying the view resets firstLoad, so a
 * recreated view gets onPageLazyStart again. isAlive reports whether the host activity can still
 * be used.
 */
package com.ll.llgame.module.common.view.fragment

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import g.PageHost
import log.Logger

open class BasePageFragment : Fragment(), PageHost {

    companion object {
        private const val TAG = "BasePageFragment"
    }

    private var userVisible: Boolean = false
    private var viewCreated: Boolean = false
    private var firstLoad: Boolean = true
    /**
     * True only when the latest hint before the view existed was visible. onStart clears it after
     * delivering it once.
     */
    private var pendingStart: Boolean = false

    var logEnabled: Boolean = false

    /**
     * Returns false when detached or finishing. From API 17 it also returns false when destroyed,
     * because isDestroyed exists only from that level.
     */
    override fun isAlive(): Boolean {
        val activity = this.activity
        if (activity != null) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                !activity.isFinishing && !activity.isDestroyed
            } else {
                !activity.isFinishing
            }
        }
        return false
    }

    override fun onDestroyView() {
        if (logEnabled) {
            Logger.e(TAG, "${javaClass.simpleName} onDestroyView")
        }
        super.onDestroyView()
        // Clearing viewCreated makes later hints wait for onStart instead of firing hooks at once.
        viewCreated = false
        // For example, leave and come back after the view was destroyed: the next visible hint
        // runs onPageLazyStart again, not onPageStart.
        firstLoad = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreated = true

        if (logEnabled) {
            Logger.e(TAG, "${javaClass.simpleName} onViewCreated")
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        if (logEnabled) {
            Logger.e(TAG, "${javaClass.simpleName} onStart")
        }

        // For example, setUserVisibleHint(true) runs before onViewCreated, so pendingStart becomes
        // true. The first onStart then sees firstLoad true, runs onPageLazyStart and sets
        // firstLoad false.
        if (pendingStart) {
            pendingStart = false

            if (firstLoad) {
                onPageLazyStart()
                firstLoad = false
            } else {
                onPageStart()
            }
        }

        super.onStart()
    }

    protected open fun onPageLazyStart() {
        if (logEnabled) {
            Logger.e(TAG, "${javaClass.simpleName} onPageLazyStart")
        }
    }

    /**
     * This is an empty hook for subclasses, and nothing in this class calls it.
     */
    open fun onPageReset() {

    }

    protected open fun onPageStart() {
        if (logEnabled) {
            Logger.e(TAG, "${javaClass.simpleName} onPageStart")
        }
    }

    protected open fun onPageEnd() {
        if (logEnabled) {
            Logger.e(TAG, "${javaClass.simpleName} onPageEnd")
        }
    }


    @Suppress("OVERRIDE_DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (logEnabled) {
            Logger.e(TAG, "${javaClass.simpleName} setUserVisibleHint:$isVisibleToUser")
        }

        userVisible = isVisibleToUser
        // Without a view, only the latest hint is kept, and onStart delivers it if visible. onPageEnd is
        // never called without a view.
        if (!viewCreated) {
            pendingStart = isVisibleToUser
            return
        }
        // With a view, a hidden hint calls onPageEnd even if no start hook has run for this view
        // yet.
        if (isVisibleToUser) {
            if (firstLoad) {
                onPageLazyStart()
                firstLoad = false
            } else {
                onPageStart()
            }
        } else {
            onPageEnd()
        }
    }
}
