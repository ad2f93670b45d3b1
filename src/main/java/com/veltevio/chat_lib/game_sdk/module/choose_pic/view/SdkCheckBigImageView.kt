/*
 * Shows one image from a URL across the whole view for preview. The ImageView is added and set to
 * fit-center at construction, but nothing loads until reload() runs. Glide then fetches the URL
 * and posts the ready drawable to the view for display. Tapping the image calls close().
 */
package com.veltevio.chat_lib.game_sdk.module.choose_pic.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import preview.ImagePreviewHelper
import com.bumptech.glide.load.engine.GlideException

/**
 * 大图浏览组件
 */
class SdkCheckBigImageView(
    context: Context,
    private var url: String,
) : FrameLayout(context) {

    // 图片展示
    private var imageView: ImageView = ImageView(context)

    init {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(imageView, params)
        configureImageView()
    }

    /**
     * 重新加载图片
     */
    fun reload() {
        // Each call starts a new Glide request and sets the click listener again.
        loadImage()
    }

    /**
     * 关闭浏览组件
     */
    fun close() {
        visibility = GONE
        // This also removes the ImageView, so the view has no content after closing.
        removeAllViews()
        ImagePreviewHelper.getInstance().clear()
    }

    /**
     * 配置ImageView属性
     */
    private fun configureImageView() {
        imageView.apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * 加载图片
     */
    private fun loadImage() {
        Glide.with(context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // View.post runs showImage on this view's message queue. A null resource shows
                    // nothing.
                    resource?.apply {
                        post { showImage(this, intrinsicWidth, intrinsicHeight) }
                    }
                    // Returning true marks the result as handled, so Glide does not deliver it to
                    // the submit() target. The image appears only through showImage.
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning true swallows the failure, so the ImageView is left unchanged.
                    return true
                }
            })
            .submit()

        imageView.setOnClickListener {
            close()
        }
    }

    private fun showImage(
        resource: Drawable?,
        width: Int,
        height: Int,
    ) {
        imageView.setImageDrawable(resource)
        imageView.visibility = VISIBLE
    }
}
