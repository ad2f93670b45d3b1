/*
 * Draws one entry of a detail-page title row: a title plus either an icon or a number, with text
 * colors that follow the clickable state. Initial content comes from XML attributes at inflation,
 * and setIcon, setNum and setTitle replace it afterwards. setNum also sets clickability, which the
 * overridden setClickable turns into gray or normal colors. Icon and number share one slot, so
 * each setter that shows one hides the other.
 */
package com.ll.llgame.module.game_detail.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ll.jiaoyi.R
import com.ll.llgame.R.styleable
import font.AppConfig

class GameDetailModuleTitleItemView : FrameLayout {
    private var mContext: Context? = null
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var numView: TextView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        mContext = getContext()
        LayoutInflater.from(mContext).inflate(R.layout.widget_game_detail_module_title_item, this)
        iconView = findViewById<View>(R.id.widget_game_detail_module_title_item_icon) as ImageView
        titleView = findViewById<View>(R.id.widget_game_detail_module_title_item_title) as TextView
        // The number view is cast as nullable, and the app's configured typeface is applied only
        // if the view was found.
        numView = findViewById<View>(R.id.widget_game_detail_module_title_item_num) as TextView?
        numView?.typeface = AppConfig.instance.typeface
        bindAttributes(attrs)
    }

    private fun bindAttributes(attrs: AttributeSet?) {
        val a =
            mContext!!.obtainStyledAttributes(attrs, styleable.GameDetailModuleTitleItem)
        // Index 3 of the styled attributes supplies the title. A non-empty string at index 2
        // selects number mode; otherwise the resource id at index 0, or 0 if absent, fills the
        // icon.
        titleView!!.text = a.getString(3)
        if (!TextUtils.isEmpty(a.getString(2))) {
            numView!!.visibility = View.VISIBLE
            numView!!.text = a.getString(2)
            iconView!!.visibility = View.GONE
        } else {
            iconView!!.setImageResource(a.getResourceId(0,
                0))
            iconView!!.visibility = View.VISIBLE
            numView!!.visibility = View.GONE
        }
        // The TypedArray goes back to the system pool, so it must not be read after this call.
        a.recycle()
    }

    /**
     * Overridden so every clickable change, including a direct isClickable assignment, recolors
     * the title and number. If this is called before init has assigned the views, only the flag
     * changes.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        if (clickable) {
            titleView?.setTextColor(resources.getColor(R.color.common_5f6672))
            numView?.setTextColor(resources.getColor(R.color.common_272b37))
        } else {
            titleView?.setTextColor(resources.getColor(R.color.common_979ca5))
            numView?.setTextColor(resources.getColor(R.color.common_979ca5))
        }
    }

    fun setIcon(resId: Int) {
        iconView!!.visibility = View.VISIBLE
        numView!!.visibility = View.GONE
        iconView!!.setImageResource(resId)
    }

    fun setNum(num: Int) {
        iconView!!.visibility = View.GONE
        numView!!.visibility = View.VISIBLE
        // Zero or negative counts show 0 and disable the entry, and counts above 99 are capped;
        // for example, 150 becomes "99+".
        if (num <= 0) {
            numView!!.text = "0"
            setClickable(false)
        } else {
            setClickable(true)
            if (num <= 99) {
                numView!!.text = "" + num
            } else {
                val spanString = SpannableString("99+")
                val span =
                    AbsoluteSizeSpan(14,
                        true)
                // the trailing "+" is drawn at a fixed 14dp size
                spanString.setSpan(span, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                numView!!.text = spanString
            }
        }
    }

    fun setTitle(title: String) {
        titleView!!.visibility = View.VISIBLE
        titleView!!.text = title
    }
}
