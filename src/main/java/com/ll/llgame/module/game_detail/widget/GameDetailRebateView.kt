/*
 * Builds a two-column rebate table from a GameRebateInfo, with rebate names in the first column
 * and their content in the second, each column headed by a fixed header cell. The constructor
 * inflates a layout into this LinearLayout and looks up both column containers, and bindInfo
 * depends on those lookups. Each bindInfo call clears both columns and refills them in the same
 * order: a header, then up to three striped rows, then a shorter fourth row and a description
 * image when there are more than three rebates. The three create methods build the individual
 * TextView cells that bindInfo places into the columns.
 */
package com.ll.llgame.module.game_detail.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ll.jiaoyi.R
import proto.GameRebateInfo
import util.DensityUtil

class GameDetailRebateView : LinearLayout {
    private val context: Context
    /**
     * Every cell added to the columns shares these layout params: 48dp for rows and 32dp for
     * headers. Only the extra fourth row uses its own params.
     */
    private val itemParams: ViewGroup.LayoutParams
    private val headerParams: ViewGroup.LayoutParams
    private lateinit var secondColumn: LinearLayout
    private lateinit var firstColumn: LinearLayout

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        // initViews runs before the params fields are assigned. This works because it only
        // inflates the layout and looks up the columns, so it never reads them.
        initViews()
        itemParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dpToPx(context, 48.0f)
        )
        headerParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dpToPx(context, 32.0f)
        )
    }

    /**
     * Builds a name cell with bold, centered, single-line text truncated with an ellipsis. When bg
     * is non-null it replaces the solid bgColor background, and that is how the last row gets its
     * rounded bottom corners.
     */
    fun createNameView(content: String, bgColor: Int, bg: Drawable?): View {
        val infoView = TextView(context)
        infoView.text = content
        infoView.setTextColor(context.resources.getColor(R.color.common_5f6672))
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        infoView.height = DensityUtil.dpToPx(context, 42.0f)
        infoView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        infoView.setBackgroundColor(bgColor)
        bg?.let {
            infoView.background = bg
        }
        infoView.maxLines = 1
        infoView.setPadding(
            DensityUtil.dpToPx(context, 5.0f),
            DensityUtil.dpToPx(context, 5.0f),
            DensityUtil.dpToPx(context, 5.0f),
            DensityUtil.dpToPx(context, 5.0f)
        )
        infoView.ellipsize = TextUtils.TruncateAt.END
        infoView.gravity = Gravity.CENTER
        infoView.setLineSpacing(1f, 1.2f)
        return infoView
    }

    /**
     * Builds a header cell with 13sp bold centered text and no ellipsis. As with the other cells,
     * a non-null bg overrides bgColor.
     */
    fun createHeaderView(content: String, bgColor: Int, bg: Drawable?): View {
        val infoView = TextView(context)
        infoView.text = content
        infoView.setTextColor(context.resources.getColor(R.color.common_ca9e47))
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        infoView.height = DensityUtil.dpToPx(context, 32.0f)
        infoView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        infoView.setBackgroundColor(bgColor)
        bg?.let {
            infoView.background = bg
        }
        infoView.maxLines = 1
        infoView.setPadding(
            DensityUtil.dpToPx(context, 5.0f),
            DensityUtil.dpToPx(context, 5.0f),
            DensityUtil.dpToPx(context, 5.0f),
            DensityUtil.dpToPx(context, 5.0f)
        )
        infoView.gravity = Gravity.CENTER
        return infoView
    }

    /**
     * Builds a content cell. It is like the name cell, but with regular weight, start-aligned text
     * and 10dp horizontal padding instead of 5dp.
     */
    fun createContentView(content: String, bgColor: Int, bg: Drawable?): View {
        val infoView = TextView(context)
        infoView.text = content
        infoView.setTextColor(context.resources.getColor(R.color.common_5f6672))
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        infoView.setBackgroundColor(bgColor)
        infoView.height = DensityUtil.dpToPx(context, 42.0f)
        infoView.maxLines = 1
        bg?.let {
            infoView.background = bg
        }
        infoView.setPadding(
            DensityUtil.dpToPx(context, 10.0f),
            DensityUtil.dpToPx(context, 5.0f),
            DensityUtil.dpToPx(context, 10.0f),
            DensityUtil.dpToPx(context, 5.0f)
        )
        infoView.ellipsize = TextUtils.TruncateAt.END
        infoView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        infoView.setLineSpacing(1f, 1.2f)
        return infoView
    }

    fun initViews() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.game_detail_fanli_view, this)
        // The !! turns a missing first_column or second_column id in the inflated layout into a
        // NullPointerException during construction.
        firstColumn = findViewById(R.id.first_column)!!
        secondColumn = findViewById(R.id.second_column)!!
    }

    fun bindInfo(info: GameRebateInfo, type: ViewType) {
        // With no rebates the whole view is hidden and the columns are neither cleared nor
        // refilled.
        if (info.rebatesCount == 0) {
            visibility = View.GONE
            return
        }
        // Clearing first stops repeated binds from stacking headers and rows onto the earlier
        // ones.
        firstColumn.removeAllViewsInLayout()
        secondColumn.removeAllViewsInLayout()
        firstColumn.addView(
            createHeaderView(
                "返利项目",
                context.resources.getColor(R.color.common_fbf5e6),
                resources.getDrawable(R.drawable.bg_common_fbf5e6_top_left_round_10)
            ), headerParams
        )
        secondColumn.addView(
            createHeaderView(
                "奖励摘要",
                context.resources.getColor(R.color.common_fbf5e6),
                resources.getDrawable(R.drawable.bg_common_fbf5e6_top_right_round_10)
            ), headerParams
        )
        // At most three rows in the table; a fourth one goes below the bottom description
        for ((index, item) in info.rebatesList.withIndex()) {
            if (index >= 3) {
                break
            }
            // Rows alternate colors: even indexes use white, and odd indexes use the fafafb-named
            // color with matching drawables.
            var bgColor = context.resources.getColor(R.color.white)
            var leftBg = context.resources.getDrawable(R.drawable.bg_common_bottom_left_round_card_10)
            var rightBg = context.resources.getDrawable(R.drawable.bg_common_bottom_right_round_card_10)
            if (index % 2 != 0) {
                bgColor = context.resources.getColor(R.color.common_fafafb)
                leftBg = context.resources.getDrawable(R.drawable.bg_common_fafafb_bottom_left_round_card_10)
                rightBg = context.resources.getDrawable(R.drawable.bg_common_fafafab_bottom_right_round_card_10)
            }
            // Only the final rebate gets the rounded-bottom drawables. Because the loop stops
            // after index 2, this branch is reached only when rebatesCount is 3 or less. For
            // example, two rebates give a plain white row at index 0 and a striped row with
            // rounded corners at index 1, while five rebates give plain rows at indexes 0 to 2.
            if (index == info.rebatesCount - 1) {
                firstColumn.addView(createNameView(item.rebateName, bgColor, leftBg), itemParams)
                secondColumn.addView(createContentView(item.rebateContent, bgColor, rightBg), itemParams)
            } else {
                firstColumn.addView(
                    createNameView(
                        item.rebateName,
                        bgColor,
                        null
                    ), itemParams
                )
                secondColumn.addView(createContentView(item.rebateContent, bgColor, null), itemParams)
            }
        }
        // The !! fails at once if the layout has no bottom_desc view.
        val descView = findViewById<ImageView>(R.id.bottom_desc)!!
        // With three or fewer rebates the table already ends on rounded corners, so the
        // description image is hidden.
        if (info.rebatesCount <= 3) {
            descView.visibility = View.GONE
        } else {
            // type picks the description image background, the white drawable for TYPE_LIST and
            // the gray one for TYPE_DIALOG.
            when (type) {
                ViewType.TYPE_LIST ->
                    descView.background = context.resources.getDrawable(R.drawable.bg_white_game_detail_rebate_table)
                ViewType.TYPE_DIALOG ->
                    descView.background = context.resources.getDrawable(R.drawable.bg_gray_game_detail_rebate_table)
            }
            // The extra row always uses the striped color and rounded-bottom drawables, even
            // though its index is even. It is 30dp high instead of the usual 48dp.
            val bgColor = context.resources.getColor(R.color.common_fafafb)
            val leftBg = context.resources.getDrawable(R.drawable.bg_common_fafafb_bottom_left_round_card_10)
            val rightBg = context.resources.getDrawable(R.drawable.bg_common_fafafab_bottom_right_round_card_10)
            descView.visibility = View.VISIBLE
            // Only index 3 is shown here, so with seven rebates the result is three table rows
            // plus this one, and entries from index 4 onward never appear.
            val item = info.rebatesList[3]
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 30.0f))
            firstColumn.addView(createNameView(item.rebateName, bgColor, leftBg), params)
            secondColumn.addView(createContentView(item.rebateContent, bgColor, rightBg), params)
        }
        // This makes the view visible again in case an earlier bind with no rebates hid it.
        visibility = View.VISIBLE
    }

    /**
     * This value is read only when more than three rebates are bound, where it picks the
     * description background.
     */
    enum class ViewType {
        TYPE_LIST, TYPE_DIALOG
    }

    companion object
}
