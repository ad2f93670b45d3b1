package com.ll.llgame.module.main.view.fragment

import androidx.fragment.app.Fragment

/** The exchange tab's pages, named by their class so that the tab builds apart from them. */
internal fun exchangePage(className: String): Fragment =
    Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
