/*
 * An empty FrameLayout subclass whose protected constructor passes a null Context to FrameLayout.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view.pop_up

import android.annotation.SuppressLint
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
class SdkChatCommonCenterPopUp protected constructor() : FrameLayout(null) {

}
