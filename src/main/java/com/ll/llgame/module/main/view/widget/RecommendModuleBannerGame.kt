/*
 * A FrameLayout card that shows one recommended game: icon, name, an optional rebate label,
 * category, new-server text, a row of tags and a banner image sized from the screen width. setData
 * fills the views at once and leaves width-dependent work to a one-shot pre-draw listener on the
 * name layout. That listener reads the laid-out width, caps the name and new-server widths, then
 * calls populateTags with the same width. populateTags rebuilds the tag row, adding tags until
 * their running width would reach that limit. The binding is inflated in the constructor, and
 * every other method reads it.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import color.ColorUtils as ColorParser
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.WidgetRecommendModuleBannerGameBinding
import model.BannerGameData
import proto.RebateInfo
import proto.SoftData
import proto.Tag
import util.ApplicationUtils
import util.DensityUtil
import util.ViewUtils

/**
 * Only the two-argument constructor exists, so the view is built with an attribute set, as when
 * inflated from layout XML.
 */
class RecommendModuleBannerGame : FrameLayout {

    private lateinit var binding: WidgetRecommendModuleBannerGameBinding
    /**
     * The same context passed to super; inflateBinding uses it for the LayoutInflater.
     */
    private var context: Context
    private lateinit var bannerGameData: BannerGameData

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context

        // Inflation has to happen here because binding is lateinit and every setter reads it.
        inflateBinding()
    }


    /**
     * Styling values shared by every instance, computed once from the application context when the
     * companion is first used.
     */
    companion object {
        private val tagSpacing = DensityUtil.dpToPx(ApplicationUtils.getContext(), 5f)
        private val tagTextColor = ApplicationUtils.getContext().resources.getColor(R.color.common_979ca5)
        private val tagBackgroundColor = Color.parseColor("#F2F5F8")
        private val tagTextSize: Float = DensityUtil.dpToPxFloat(ApplicationUtils.getContext(), 10f)
        private val tagPadding: Int = DensityUtil.dpToPx(ApplicationUtils.getContext(), 3f)
        private val tagCornerRadius: Float = DensityUtil.dpToPxFloat(ApplicationUtils.getContext(), 1f)
    }

    /**
     * Used for entries of tagsList: same styling as createTag, but with a fixed 14 dp height. Text
     * and background colours come from the tag's own colour strings, with the companion colours as
     * the second argument to ColorParser.parse.
     */
    fun createFixedHeightTag(tag: Tag): View {
        val textTag = TextView(getContext())
        textTag.gravity = Gravity.CENTER
        textTag.setTextColor(ColorParser.parse(tag.textColor, tagTextColor))
        textTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize)
        textTag.setSingleLine()
        textTag.height = DensityUtil.dpToPx(ApplicationUtils.getContext(), 14f)
        textTag.setPadding(tagPadding, 0, tagPadding, 0)
        textTag.ellipsize = TextUtils.TruncateAt.END
        textTag.text = tag.getName()

        val drawable = GradientDrawable()
        drawable.setColor(ColorParser.parse(tag.backgroundColor, tagBackgroundColor))
        drawable.cornerRadius = tagCornerRadius
        textTag.background = drawable

        return textTag
    }


    /**
     * Used for the indexed-tag path: the height is left to the TextView, so only the 15 dp layout
     * height set in populateTags bounds it.
     */
    fun createTag(tag: Tag): View {
        val textTag = TextView(getContext())
        textTag.gravity = Gravity.CENTER
        textTag.setTextColor(ColorParser.parse(tag.textColor, tagTextColor))
        textTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize)
        textTag.setSingleLine()
        textTag.setPadding(tagPadding, 0, tagPadding, 0)
        textTag.ellipsize = TextUtils.TruncateAt.END
        textTag.text = tag.getName()

        val drawable = GradientDrawable()
        drawable.setColor(ColorParser.parse(tag.backgroundColor, tagBackgroundColor))
        drawable.cornerRadius = tagCornerRadius
        textTag.background = drawable

        return textTag
    }

    /**
     * attachToParent is true, so the inflated root becomes a child of this FrameLayout.
     */
    private fun inflateBinding() {
        binding = WidgetRecommendModuleBannerGameBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )
    }


    /**
     * The row is cleared first, so repeated calls from setData and the pre-draw listener do not
     * stack tags. Tags fit greedily: with availableWidth 300, spacing 10 and tag widths 120, 100
     * and 90, the running width goes 130, 240, 340, so only the first two tags are added.
     */
    fun populateTags(gameData: BannerGameData, availableWidth: Int) {
        binding.gameModuleBannerBottomLayout.removeAllViews()
        binding.gameModuleBannerBottomLayout.visibility = View.VISIBLE
        val softData: SoftData = gameData.softData
        val tagList = softData.tagsList
        var currentUsedWidth = 0

        // Without a tags list, fall back to the indexed tags of the soft data
        if (tagList == null || tagList.isEmpty()) {
            val softData: SoftData = gameData.softData
            // Either way this branch ends with return, so the tagsList loop below is never reached
            // from here.
            if (softData.tagsCount > 0) {
                val softData: SoftData = gameData.softData
                for (it in 0 until softData.tagsCount) {
                    val tagAt: Tag = gameData.softData.getTags(it)
                    val tagView = createTag(tagAt)
                    // The view is measured on its own before it is added, because it has not been
                    // laid out yet.
                    val tagViewWidth: Int = ViewUtils.measuredWidth(tagView)
                    currentUsedWidth += tagViewWidth + tagSpacing
                    // The spacing after each tag, including the last, counts toward the limit, and
                    // the comparison is strict, so a sum exactly equal to availableWidth stops the
                    // loop.
                    if (currentUsedWidth < availableWidth) {
                        binding.gameModuleBannerBottomLayout.addView(
                            tagView, ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                DensityUtil.dpToPx(getContext(), 15f)
                            )
                        )
                    } else {
                        //溢出了必须要跳出循环
                        break
                    }
                }
            }
            return
        }
        if (!tagList.isEmpty()) {
            for (i in tagList.indices) {
                val tagAt: Tag = tagList.get(i)
                // Added with a 15 dp layout height, like the indexed path.
                val tagView = createFixedHeightTag(tagAt)

                val tagViewWidth: Int = ViewUtils.measuredWidth(tagView)
                currentUsedWidth += tagViewWidth + tagSpacing
                if (currentUsedWidth < availableWidth) {
                    binding.gameModuleBannerBottomLayout.addView(
                        tagView, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DensityUtil.dpToPx(getContext(), 15f)
                        )
                    )
                } else {
                    //溢出了必须要跳出循环
                    break
                }
            }
        }
    }

    /**
     * A null argument leaves whatever the card showed before unchanged.
     */
    fun setData(gameData: BannerGameData?) {
        if (gameData == null) {
            return
        }

        bannerGameData = gameData
        Log.i("setData", gameData.name())
        binding.gameModuleBannerGameIcon.setImage(gameData.iconUrl(), DefaultImageOptions.get())

        val softData: SoftData = gameData.softData
        val reservation: RebateInfo = softData.rebateInfo
        // Only type 1 shows the rebate label; any other value hides it.
        if (reservation.type == 1) {
            binding.gameModuleBannerGameDiscount.visibility = VISIBLE
            binding.gameModuleBannerGameDiscount.setFanliLabel(true)
        } else {
            binding.gameModuleBannerGameDiscount.visibility = GONE
        }
        binding.gameModuleBannerGameName.text = gameData.name()

        if (!TextUtils.isEmpty(gameData.category())) {
            var txt = gameData.category()

            // The " ·" separator is added only when a new-server text will follow. For example,
            // category "RPG" with newServerDays "3" shows "RPG ·" and then "3开服".
            if (!TextUtils.isEmpty(gameData.newServerDays()) || !TextUtils.isEmpty(gameData.newServerText())) {
                txt += " ·"
            }

            binding.gameModuleBannerGameCategory.text = txt
            binding.gameModuleBannerGameCategory.visibility = VISIBLE
        } else {
            binding.gameModuleBannerGameCategory.visibility = GONE
        }

        // newServerDays wins over newServerText. With neither present, the text is cleared and the
        // view is hidden.
        if (!TextUtils.isEmpty(gameData.newServerDays())) {
            binding.gameModuleBannerGameNewServer.text = gameData.newServerDays() + "开服"
            binding.gameModuleBannerGameNewServer.visibility = VISIBLE
        } else if (!TextUtils.isEmpty(gameData.newServerText())) {
            binding.gameModuleBannerGameNewServer.text = gameData.newServerText()
            binding.gameModuleBannerGameNewServer.visibility = VISIBLE
        } else {
            binding.gameModuleBannerGameNewServer.text = ""
            binding.gameModuleBannerGameNewServer.visibility = GONE
        }


        // Widths are not known until layout, so this work waits for the pre-draw pass. The
        // listener removes itself first, so each setData call runs it once; each call registers a
        // new listener.
        binding.gameModuleBannerGameNameLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.gameModuleBannerGameNameLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val totalWidth = binding.gameModuleBannerGameNameLayout.width
                var maxWidth = 0
                // The rebate type is read again here, not the label's visibility. The name cap is
                // the total width minus the label's measured width and left margin: total 600,
                // label 80 and margin 8 give 512.
                if (gameData.softData.rebateInfo.type == 1) {
                    val discountWidth = ViewUtils.measuredWidth(binding.gameModuleBannerGameDiscount)
                    maxWidth =
                        totalWidth - discountWidth - (binding.gameModuleBannerGameDiscount.layoutParams as ConstraintLayout.LayoutParams).leftMargin
                    binding.gameModuleBannerGameName.maxWidth = maxWidth
                } else {
                    binding.gameModuleBannerGameName.maxWidth = Int.MAX_VALUE
                }
                // The tag holds the computed name width limit, and 0 when no rebate label is
                // shown, in which case the name width is not limited.
                binding.gameModuleBannerGameName.tag = maxWidth

                // The new-server cap is the total width minus the category's width and both of its
                // margins, minus the new-server view's own margins. Total 600, category 150 with
                // margins 10, and new-server margins 10 give 430.
                val categoryWidth = ViewUtils.measuredWidth(binding.gameModuleBannerGameCategory)
                val categoryLeftRight = (binding.gameModuleBannerGameCategory.layoutParams as ConstraintLayout.LayoutParams).leftMargin +
                        (binding.gameModuleBannerGameCategory.layoutParams as ConstraintLayout.LayoutParams).rightMargin
                val categorySpace = categoryWidth + categoryLeftRight

                val newServerWidth =
                    totalWidth - categorySpace - ((binding.gameModuleBannerGameNewServer.layoutParams as ConstraintLayout.LayoutParams).leftMargin + (binding.gameModuleBannerGameNewServer.layoutParams as ConstraintLayout.LayoutParams).rightMargin)
                binding.gameModuleBannerGameNewServer.maxWidth = newServerWidth
                binding.gameModuleBannerGameNewServer.tag = newServerWidth

                // Tags are limited to the same width as the name layout.
                populateTags(gameData, totalWidth)

                // Returning true lets the pending draw go ahead.
                return true
            }
        })

        // The banner keeps a 321:145 aspect ratio
        val bannerWith = DensityUtil.screenWidth() - DensityUtil.dpToPx(context, 27f) * 2
        val bannerHeight: Int = (bannerWith * 145f / 321f).toInt()
        // The banner view is 20 dp taller than the ratio height, the description area is half of
        // that total, and the root adds 45 dp more below it.
        val bottom = DensityUtil.dpToPx(context, 20f) + bannerHeight
        binding.gameModuleBannerGameBanner.layoutParams.width = bannerWith
        binding.gameModuleBannerGameBanner.layoutParams.height = bannerHeight + DensityUtil.dpToPx(context, 20f)
        // CENTER_CROP fills the enlarged box by cropping rather than leaving empty bands.
        binding.gameModuleBannerGameBanner.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.gameModuleBannerGameDesc.layoutParams.height = bottom / 2
        binding.gameModuleBannerGameRoot.layoutParams.height = bottom + DensityUtil.dpToPx(context, 45f)
        binding.gameModuleBannerGameBanner.setImage(gameData.bannerUrl(), DefaultImageOptions.get())
    }
}
