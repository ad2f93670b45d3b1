/*
 * A FrameLayout subclass built with a null Context, holding only a mutable sendCount that starts
 * at zero.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view.pop_up

import android.annotation.SuppressLint
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
class SdkRedPackageSendPopUp protected constructor() : FrameLayout(null) {

    var sendCount: Int = 0

    companion object {

    }
}
