/*
 * Displays an optional title, body text and image passed in through intent extras, hiding each
 * view whose value is missing. onCreate inflates the layout, readIntentExtras fills the three
 * fields, and init then uses them: the title bar gets the title and a back action, while
 * showContent fills the text and loads the image asynchronously, sizing it to the bitmap's aspect
 * ratio.
 */
package com.ll.llgame.module.message.view.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityTextAndPictureBinding
import com.ll.llgame.view.activity.BaseActivity
import util.DensityUtil
import imageloader.BitmapLoadCallback
import imageloader.ImageLoaderProvider

class TextAndPictureActivity : BaseActivity() {

    companion object {
        const val INTENT_KEY_OF_TITLE = "INTENT_KEY_OF_TITLE"
        const val INTENT_KEY_OF_CONTENT = "INTENT_KEY_OF_CONTENT"
        const val INTENT_KEY_OF_IMAGE_URL = "INTENT_KEY_OF_IMAGE_URL"
    }

    /**
     * These stay null unless the matching extra is present; readIntentExtras must run before init,
     * since showContent reads them.
     */
    private var title: String? = null
    private var content: String? = null
    private var imageUrl: String? = null

    private fun initTitleBar() {
        binding.activityTextAndPicTitleBar.setTitle(title)
        binding.activityTextAndPicTitleBar.setLeftImgOnClickListener { finish() }
    }

    private fun showContent() {
        // TextUtils.isEmpty treats null and "" alike, so either hides the text view.
        if (!TextUtils.isEmpty(content)) {
            binding.activityTextAndPicContent.text = content
        } else {
            binding.activityTextAndPicContent.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            // A placeholder background shows until the asynchronous load calls back.
            binding.activityTextAndPicImage.setBackgroundResource(DefaultImageOptions.defaultImage())
            ImageLoaderProvider.getInstance().loadBitmap(imageUrl, object : BitmapLoadCallback {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    // A failed load yields null, so the image view is hidden instead of keeping
                    // the placeholder.
                    if (null == bitmap) {
                        binding.activityTextAndPicImage.visibility = View.GONE
                    } else {
                        binding.activityTextAndPicImage.visibility = View.VISIBLE
                        // Width available is the screen minus padding on both sides; for a 1080 px
                        // screen with 30 px padding that is 1020, and an 800×600 bitmap gives rate
                        // 0.75 and height 765.
                        val screenWidth = (DensityUtil.getScreenWidth()
                                - resources.getDimensionPixelSize(R.dimen.common_padding) * 2)
                        val rate = bitmap.height.toFloat() / bitmap.width.toFloat()
                        binding.activityTextAndPicImage.layoutParams.height = (screenWidth * rate).toInt()
                        // Changing layoutParams in place does not lay the view out again by
                        // itself, so a new pass is requested.
                        binding.activityTextAndPicImage.requestLayout()
                        binding.activityTextAndPicImage.setImageBitmap(bitmap)
                    }
                }
            })
        } else {
            binding.activityTextAndPicImage.visibility = View.GONE
        }
    }

    private fun init() {
        initTitleBar()

        showContent()
    }

    private fun readIntentExtras() {
        val intent = intent
        // Each field is set only when its key is present, so a missing key keeps null and the
        // matching view is hidden.
        if (intent.hasExtra(INTENT_KEY_OF_TITLE)) {
            title = intent.getStringExtra(INTENT_KEY_OF_TITLE)
        }
        if (intent.hasExtra(INTENT_KEY_OF_CONTENT)) {
            content = intent.getStringExtra(INTENT_KEY_OF_CONTENT)
        }
        if (intent.hasExtra(INTENT_KEY_OF_IMAGE_URL)) {
            imageUrl = intent.getStringExtra(INTENT_KEY_OF_IMAGE_URL)
        }
    }

    private lateinit var binding: ActivityTextAndPictureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTextAndPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Extras are read after the layout is set but before init, which depends on them.
        readIntentExtras()

        init()
    }


}
