package com.ll.llgame.module.main.view.fragment

import indicator.IconIndicatorData

/** The discover tab's sub-tab titles and icons, set as its page list builds them. */
fun IconIndicatorData.setTitle(text: String) {
    title = text
}

fun IconIndicatorData.setIconUrl(url: String) {
    iconUrl = url
}
