package com.ll.llgame.module.account.view.activity

import android.view.View
import com.ll.llgame.module.account.view.widget.LoginBottomLayout

/** The login pages set up their bottom bar with these setters: which login the page is, and who hears the taps. */
fun LoginBottomLayout.BottomConfig.setLoginType(loginType: Int) {
    this.loginType = loginType
}

fun LoginBottomLayout.BottomConfig.setClickListener(listener: View.OnClickListener?) {
    clickListener = listener
}
