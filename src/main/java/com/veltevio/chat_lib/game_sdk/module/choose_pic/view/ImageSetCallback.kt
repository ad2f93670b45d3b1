/*
 * Puts a loaded drawable into its target image view; a null result leaves the view's current image
 * untouched.
 */
package com.veltevio.chat_lib.game_sdk.module.choose_pic.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import util.ImageLoader

object ImageSetCallback : ImageLoader.ImageLoadCallback {
    override fun onImageLoaded(drawable: Drawable?, imageView: ImageView, url: String) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
        }
    }
}
