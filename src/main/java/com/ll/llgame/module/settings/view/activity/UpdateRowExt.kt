package com.ll.llgame.module.settings.view.activity

import com.ll.llgame.view.widget.TextIndicateView

/** The row's red dot: shown while an update may be installed. */
fun TextIndicateView.setRedDot(show: Boolean, withNumber: Boolean) {
    if (show) showIndicator() else hideIndicator()
}

/** While the update downloads, the row says so in place of its description. */
fun TextIndicateView.showProgress() {
    setTipText("正在下载更新…", false)
}

fun TextIndicateView.hideProgress() {
    setTipText("", false)
}
