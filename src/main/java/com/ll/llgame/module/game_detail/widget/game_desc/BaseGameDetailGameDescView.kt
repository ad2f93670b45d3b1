/*
 * Base class for the game detail top description block. It fills the icon and title from SoftData,
 * lets a subclass inflate and fill an optional right-hand label, and then sizes the title, the tag
 * row and the category line once layout widths are known. setSoftData must run before any click,
 * because onClick and subclass code read the lateinit softData. The sizing happens in a one-shot
 * pre-draw listener. The title width leaves room for the icon, the label and a fixed margin, and
 * tags are added left to right until the row has no room left. A click on the root posts a
 * DetailRootClickEvent carrying the app id.
 */
package com.ll.llgame.module.game_detail.widget.game_desc

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import color.ColorUtils
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ViewBaseGameDetailTopDescBinding
import config.AppConfig
import event.DetailRootClickEvent
import org.greenrobot.eventbus.EventBus
import host.Host
import host.HostedView
import f.AppChannel as ChannelType
import proto.SoftData
import proto.SoftDataEx
import proto.Tag
import util.ApplicationUtils
import util.DensityUtil
import util.ViewUtils

abstract class BaseGameDetailGameDescView(context: Context) : FrameLayout(context), HostedView, View.OnClickListener {

    /**
     * Inflating with attachToParent true makes the layout a child of this FrameLayout at
     * construction time.
     */
    var binding: ViewBaseGameDetailTopDescBinding = ViewBaseGameDetailTopDescBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var mContext: Context

    /**
     * Set only through setSoftData; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var softData: SoftData
        private set

    /**
     * Root of the layout inflated into stubDiscount; it stays null when getRightLabelLayoutId
     * returns zero or less.
     */
    var viewDiscount: View? = null

    private var textPaint: Paint? = null

    override fun setSoftDataEx(softDataEx: SoftDataEx?) {
        // no-op
    }

    /**
     * A positive layout id makes setSoftData inflate that layout into stubDiscount; zero or less
     * means no label.
     */
    abstract fun getRightLabelLayoutId(): Int
    /**
     * Called from setSoftData after softData is assigned and the label is inflated, so
     * implementations can rely on both.
     */
    abstract fun bindDiscountLabel(softData: SoftData)

    init {
        mContext = context
        textPaint = Paint()
        textPaint!!.textSize = DensityUtil.sp2px(ApplicationUtils.getApplication().resources, 10f)

        binding.root.setOnClickListener(this)
    }

    override fun setSoftData(softData: SoftData) {
        // The label is inflated first so that viewDiscount exists when bindDiscountLabel runs
        // further down.
        if (getRightLabelLayoutId() > 0) {
            binding.stubDiscount.layoutResource = getRightLabelLayoutId()
            viewDiscount = binding.stubDiscount.inflate()
        }
        this.softData = softData
        val baseInfo = softData.base
        val iconUrl = baseInfo.thumbnail.url
        val appName = baseInfo.appName
        val type = if (softData.categorysCount > 0) {
            softData.getCategorys(0).name
        } else {
            ""
        }
        val tags = softData.tagsList
        val categories = softData.categorysList

        binding.gameDetailTopDescIcon.setImage(iconUrl, DefaultImageOptions.get())
        binding.gameDetailTopDescTitle.text = appName

        bindDiscountLabel(softData)
        // Widths depend on the measured layout, so the title, tags and category line are sized before the first draw
        binding.gameDetailTopDescTitle.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The label's width is known only after layout, which is why this runs in
                // onPreDraw and not directly in setSoftData.
                val discountWidth = if (viewDiscount == null) 0 else viewDiscount!!.width
                // Example: on a 1080 px screen with a 180 px icon, a 200 px label and 56 dp equal
                // to 168 px at density 3, the title may be at most 1080 - 180 - 200 - 168 = 532
                // px.
                val maxTitleWidth = DensityUtil.getScreenWidth() - binding.gameDetailTopDescIcon.width - discountWidth - DensityUtil.dip2px(mContext, 56f)
                binding.gameDetailTopDescTitle.maxWidth = maxTitleWidth
                binding.gameDetailTopDescTitle.startScroll(binding.gameDetailTopDescTitle.maxWidth, 1, 13L)

                // The tag row is cleared before tags are added, so old tag views do not pile up.
                binding.layoutGameDetailTopDescTag.removeAllViews()
                // Tags share the row with the label, so the label's width is taken off the row
                // first.
                var leftWidth = binding.layoutGameDetailTopDescTag.measuredWidth - discountWidth
                if (tags.size > 0) {
                    for (tag in tags) {
                        if (TextUtils.isEmpty(tag.name)) {
                            continue
                        }
                        val textView = createTagView(tag)
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        params.rightMargin = DensityUtil.dip2px(mContext, 5f)
                        // Each tag takes its measured width plus its 5 dp margin. The first tag
                        // that does not fit stops the loop, so shorter tags after it are never
                        // tried. Example: with 400 px left and tags costing 135, 215 and 80, the
                        // first two fit, 50 px remain, and the third is dropped.
                        val tagWidth = ViewUtils.measureWidth(textView) + params.rightMargin
                        if (tagWidth <= leftWidth) {
                            binding.layoutGameDetailTopDescTag.addView(textView, params)
                            leftWidth -= tagWidth
                        } else {
                            break
                        }
                    }
                }

                // Joins the non-empty category names with " · " and always ends with the fixed
                // trailing label, which stands alone when no category has a name.
                val sb = StringBuffer()
                if (categories.size > 0) {
                    for (category in categories) {
                        if (TextUtils.isEmpty(category.name)) {
                            continue
                        }
                        if (sb.isNotEmpty()) {
                            sb.append(" · ${category.name}")
                        } else {
                            sb.append(category.name)
                        }
                    }
                }
                if (sb.isNotEmpty()) {
                    sb.append(" · 查看详情")
                } else {
                    sb.append("查看详情")
                }
                binding.gameDetailTopDescApkCategory.text = sb.toString()
                binding.gameDetailTopDescApkCategory.maxLines = 1
                binding.gameDetailTopDescApkCategory.ellipsize = TextUtils.TruncateAt.END
                // Uses the title's width limit, so the ellipsized line ends at the same right edge
                // as the title.
                binding.gameDetailTopDescApkCategory.maxWidth = maxTitleWidth

                // Removing the listener inside the callback makes the sizing run once, on the
                // first draw after setSoftData.
                binding.gameDetailTopDescTitle.viewTreeObserver.removeOnPreDrawListener(this)
                // Returning true lets the current frame draw.
                return true
            }
        })
    }

    /**
     * Builds a single-line, centred 10 sp tag with 2 dp side padding on a background with rounded
     * corners.
     */
    private fun createTagView(tag: Tag): TextView {
        val textView = TextView(mContext)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp2pxF(mContext, 10f))
        textView.setSingleLine()
        textView.gravity = Gravity.CENTER
        textView.setPadding(DensityUtil.dip2px(mContext, 2f), 0, DensityUtil.dip2px(mContext, 2f), 0)
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.text = tag.name
        val drawable = GradientDrawable()
        // Only the PI_XXAppStore channel passes the tag's own background and text colours to
        // ColorUtils.parse, with the fixed light background and the grey colour resource as the
        // second arguments. Every other channel always uses those fixed colours.
        if (AppConfig.channel == ChannelType.PI_XXAppStore) {
            drawable.setColor(ColorUtils.parse(tag.backgroundColor, Color.parseColor("#F2F5F8")))
            textView.setTextColor(
                ColorUtils.parse(
                    tag.textColor,
                    ApplicationUtils.getContext().resources.getColor(R.color.common_979ca5)
                )
            )
        } else {
            drawable.setColor(Color.parseColor("#f2f5f8"))
            textView.setTextColor(ApplicationUtils.getContext().resources.getColor(R.color.common_979ca5))
        }
        drawable.cornerRadius = DensityUtil.sp2pxF(mContext, 1f)
        textView.background = drawable
        return textView
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.game_detail_top_desc_root) {
            // Only a click on the root view posts this event, carrying the app id from softData.
            EventBus.getDefault().post(DetailRootClickEvent().apply { setId(softData.id) })
        }
    }

    override fun setHost(host: Host?) {
        super.setHost(host)
    }

    override fun getView(): View = this

    /**
     * Full width and wrap-content height, with a 15 dp bottom margin, for a host that adds the
     * view to a LinearLayout.
     */
    override fun getViewLayoutParams(): LinearLayout.LayoutParams {
            val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layoutParams.bottomMargin = DensityUtil.dip2px(context, 15f)
            return layoutParams
        }
}
