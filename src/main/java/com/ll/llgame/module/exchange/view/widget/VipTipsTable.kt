/*
 * Inflates a table layout and appends one two-column row, a VIP label and a rebate rate, for each
 * object in the "data" array of a JSON object. Row backgrounds alternate by index. Each call
 * appends rows without clearing earlier ones. A JSONException stops the loop at the failing entry
 * and leaves the rows already added.
 */
package com.ll.llgame.module.exchange.view.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.veltevio.basic_lib.util.JsonUtils
import com.ll.jiaoyi.R
import util.DensityUtil
import org.json.JSONException
import org.json.JSONObject

class VipTipsTable(context: Context) : FrameLayout(context) {

    /**
     * Assigned once by initView during init, which is what addRow's non-null assertion depends on.
     */
    private var table: TableLayout? = null

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.vip_tips_table, this)
        table = view.findViewById(R.id.vip_tips_table)
    }

    fun setVipTipsJson(json: JSONObject?) {
        try {
            val arr = JsonUtils.getObjectList(json, "data")
            for (i in arr.indices) {
                val item = arr[i] as JSONObject
                // The index alternates the background: rows 0 and 2 are white, row 1 is #fafafa.
                val bgColor: Int = if (i % 2 == 0) {
                    context.resources.getColor(android.R.color.white)
                } else {
                    Color.parseColor("#fafafa")
                }

                // Both keys are required. A missing key throws JSONException and ends processing
                // at this entry.
                val vips = item.getString("vips")
                val rebateRate = item.getString("rebate_rate")
                addRow(vips, rebateRate, bgColor)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun addRow(vips: String, rebateRate: String, bgColor: Int) {
        val row = TableRow(context)
        // With SHOW_DIVIDER_MIDDLE the divider is drawn only between the two cells, not at the row
        // edges.
        row.dividerDrawable = context.resources.getDrawable(R.drawable.vip_tips_table_divider)
        row.orientation = TableRow.HORIZONTAL
        row.showDividers = TableRow.SHOW_DIVIDER_MIDDLE
        row.setBackgroundColor(bgColor)

        val vipTv = TextView(context)
        vipTv.setTextColor(context.resources.getColor(R.color.font_gray_666))
        vipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        vipTv.text = vips
        vipTv.gravity = Gravity.CENTER
        // The 30dp cell height is converted to pixels for the current screen density.
        vipTv.height = DensityUtil.dpToPx(context, 30f)
        row.addView(vipTv)

        val percentageTv = TextView(context)
        percentageTv.setTextColor(context.resources.getColor(R.color.font_gray_666))
        percentageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        percentageTv.text = rebateRate
        percentageTv.gravity = Gravity.CENTER
        percentageTv.height = DensityUtil.dpToPx(context, 30f)
        row.addView(percentageTv)

        table!!.addView(row)
    }

}
