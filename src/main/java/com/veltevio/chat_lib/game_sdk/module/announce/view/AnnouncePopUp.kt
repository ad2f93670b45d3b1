/*
 * Declares an empty FrameLayout subclass with a protected no-argument constructor.
 */
package com.veltevio.chat_lib.game_sdk.module.announce.view

import android.widget.FrameLayout

class AnnouncePopUp protected constructor() : FrameLayout(null)
