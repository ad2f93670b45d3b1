/*
 * Renders one activity or notice row: the name, optionally preceded by a gradient tag badge drawn
 * inline as an image, and a formatted time. A tap on the row opens the item's url in a web page
 * titled 活动详情 and reports the name and id to analytics event 1864. The click listener is set once
 * in init and reads mData, which setData stores through super.setData, so each tap uses the most
 * recently bound item.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderActivityAndNoticeBinding
import drawable.RoundDotDrawable
import router.ActivityRouter
import detail.GameDetailData
import util.DensityUtil
import util.ViewUtils
import rf.TimeFormatter
import analytics.Analytics
import android.widget.TextView

open class GameDetailActivityAndNoticeHolder(itemView: View) :
    BaseViewHolder<GameDetailData>(itemView) {

    private val binding: HolderActivityAndNoticeBinding = HolderActivityAndNoticeBinding.bind(itemView)

    init {
        itemView.setOnClickListener {
            ActivityRouter.openWeb(
                itemView.context,
                "活动详情",
                mData?.data?.url
            )

            Analytics.getInstance()
                .builder()
                .put("title", mData?.data?.name)
                .put("noticeID", mData?.data?.id.toString())
                .report(1864)
        }
    }

    /**
     * A null item returns before super.setData, so mData and the views keep whatever the previous
     * bind left.
     */
    override fun setData(t: GameDetailData?) {
        if (t == null) {
            return
        }
        super.setData(t)


        var span = SpannableString(t.data.name)
        if (!TextUtils.isEmpty(t.data.tagName)) {
            // The ImageSpan covers only the first tagName.length characters, so the tag text is
            // drawn as the badge and the two spaces stay as a gap. For example, tag "新" with name
            // "X" gives "新  X" with the span on index 0 to 1.
            span = SpannableString(t.data.tagName + "  " + t.data.name)
            val roundDotDrawable = createTagDrawable(t.data.tagName)
            span.setSpan(
                ImageSpan(roundDotDrawable, DynamicDrawableSpan.ALIGN_BASELINE),
                0,
                t.data.tagName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.holderActivityTitle.text = span
        // The factor of 1000 turns the seconds timestamp into milliseconds for TimeFormatter. The
        // Long literal makes the product a Long, so large values cannot overflow Int.
        binding.holderActivityTime.text =
            String.format("%s", TimeFormatter.format(t.data.timestamp * 1000L))
    }

    /**
     * Measures the tag at 10sp in a throwaway TextView and adds 2dp of padding on each side, with
     * a fixed height of 15dp. For example, text 40px wide at density 2 gives bounds of 48 by 30
     * px.
     */
    fun createTagDrawable(tagString: String): RoundDotDrawable {
        val textView = TextView(itemView.context)
        textView.text = tagString
        textView.textSize = 10f
        val textWidth = ViewUtils.measureWidth(textView)

        val widthPx = textWidth + 2 * DensityUtil.dpToPx(itemView.context, 2F)
        val height = DensityUtil.dpToPx(itemView.context, 15F)
        val textSize =
            DensityUtil.spToPx(itemView.context.resources, 10f).toInt()
        val roundDotDrawable = RoundDotDrawable(itemView.context)
        // ImageSpan sizes and places the drawable from its bounds, so setBounds must come before
        // the span is laid out.
        roundDotDrawable.setBounds(0, 0, widthPx, height)
        roundDotDrawable.setTextSize(textSize)
        roundDotDrawable.setStartColor(Color.parseColor("#58BAFC"))
        roundDotDrawable.setEndColor(Color.parseColor("#377DFF"))
        roundDotDrawable.setText(tagString)
        roundDotDrawable.setCornerRadius(3)
        return roundDotDrawable
    }

}
