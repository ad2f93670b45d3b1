/*
 * Acts as a shared image-load callback that puts a loaded drawable into its target view and
 * ignores null results.
 */
package com.veltevio.chat_lib.module.choose_pic.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import util.ImageLoader

object ImageSetter : ImageLoader.ImageLoadCallback {
    override fun onImageLoaded(drawable: Drawable?, imageView: ImageView, key: String?) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
        }
    }
}
