/*
 * A LinearLayoutManager that can only scroll vertically while scrollEnabled is true; scrollEnabled
 * starts false, and the protected constructor passes a null context.
 */
package com.veltevio.chat_lib.ui.view

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
    var scrollEnabled = false

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
