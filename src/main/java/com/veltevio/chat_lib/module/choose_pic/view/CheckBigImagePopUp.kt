/*
 * Full-screen popup showing the image at picUrl, closed by a tap. onCreate inflates into
 * fullPopupContainer before calling loadImage, so binding exists when it is used. Glide's listener
 * then sets the drawable on largeImage itself.
 */
package com.veltevio.chat_lib.module.choose_pic.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.veltevio.chat_lib.databinding.ViewBigImagePopUpBinding
import com.lxj.xpopup.impl.FullScreenPopupView

class CheckBigImagePopUp(
    context: Context,
    val picUrl: String
): FullScreenPopupView(context) {
    lateinit var binding: ViewBigImagePopUpBinding

    override fun onCreate() {
        super.onCreate()
        binding = ViewBigImagePopUpBinding.inflate(LayoutInflater.from(context), fullPopupContainer, true)
        loadImage()
    }

    override fun addInnerContent() {

    }

    fun loadImage() {
        Glide.with(context).load(picUrl).listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                resource?.apply {
                    // Posting keeps setImageDrawable on largeImage's UI thread, whichever thread
                    // delivers the callback.
                    binding.largeImage.post { binding.largeImage.setImageDrawable(this) }
                }
                // Returning true tells Glide the result is handled, so the drawable reaches the
                // view only through the post above.
                return true
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // A failed load is consumed silently and the view stays empty.
                return true
            }

        }).submit()
        binding.container.setOnClickListener {
            dismiss()
        }
    }
}
