/*
 * Shows an attached popup with a horizontal row of text menu items, built from an ordered map of
 * label to click listener, plus a triangle pointer above or below the row that is aligned to
 * either end. onCreate calls populateMenus, which uses processEachMenu to add a label and a
 * divider for each non-empty key and then drops the trailing divider. The window is made
 * non-focusable while it is being built. onShow clears that flag, sets ALT_FOCUSABLE_IM and then
 * calls the optional show callback. The back key dismisses the popup.
 */
package com.veltevio.chat_lib.ui.pop_up

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.veltevio.chat_lib.R
import com.lxj.xpopup.core.AttachPopupView
import util.DensityUtil

class MessageLongClickPopUp(
    context: Context,
    private val menus: LinkedHashMap<String, View.OnClickListener>,
    private val alignRight: Boolean,  // 是否右对齐
    private val triangleUp:Boolean, // 是否显示向上的三角形
    private val showCallback: ShowCallback?
) : AttachPopupView(
    context
) {

    interface ShowCallback {
        fun call()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.chat_message_long_click_pop_up
    }

    override fun initBackPressListener() {
        setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            false
        })
    }

    /**
     * Overridden with an empty body, so no background is applied here.
     */
    override fun applyBackground() {
    }

    override fun onCreate() {
        super.onCreate()
        // With no menus the row and both triangles are left as the layout inflates them.
        if (menus.isNullOrEmpty()) {
            return
        }
        populateMenus()
    }

    fun populateMenus()  {
        val popUpContent = findViewById<LinearLayout>(R.id.pop_up_content)!!
        // Clearing first means a repeat call rebuilds the row rather than appending duplicates.
        popUpContent.removeAllViews()
        val enableCount:Int = processEachMenu(popUpContent)
        // 去掉最后一个分隔线
        if (enableCount > 0) {
            // processEachMenu adds two views per label, so the last index is the trailing divider;
            // with three labels it returns 6 and index 5 is removed. When the count is 0, nothing
            // is removed.
            popUpContent.removeViewAt(enableCount - 1)
        }

        val triangle: ImageView
        // Exactly one triangle ends up visible, inset 9dp from whichever end it aligns to.
        if (triangleUp) {
            findViewById<ImageView>(R.id.triangle_down)!!.visibility = GONE
            triangle = findViewById(R.id.triangle_up)!!
        } else {
            findViewById<ImageView>(R.id.triangle_up)!!.visibility = GONE
            triangle = findViewById(R.id.triangle_down)!!
        }
        triangle.visibility = VISIBLE
        val param = triangle.layoutParams as LinearLayout.LayoutParams
        if (alignRight) {
            param.gravity = Gravity.END
            param.marginEnd = DensityUtil.dp2px(context, 9F)
        } else {
            param.gravity = Gravity.START
            param.marginStart = DensityUtil.dp2px(context, 9F)
        }
        triangle.layoutParams = param

        // This flag lasts only until onShow clears it.
        dialog?.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    override fun onShow() {
        super.onShow()
        // The NOT_FOCUSABLE flag is cleared before ALT_FOCUSABLE_IM is set, and only then does the
        // callback run.
        dialog?.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog?.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        showCallback?.call()
    }

    //为每个非空菜单添加文字项和分隔线，有监听的菜单加上点击事件，返回添加的 View 个数
    private fun processEachMenu(popUpContent: LinearLayout): Int {
        var viewIndex = 0
        for (key in menus.keys) {
            // An empty label adds neither a text view nor a divider, so it does not count toward
            // the returned total.
            if (TextUtils.isEmpty(key)) {
                continue
            }
            val textView = TextView(context)
            textView.text = key
            textView.setTextColor(resources.getColor(R.color.white))
            textView.textSize = 11f
            textView.setPadding(DensityUtil.dp2px(context, 12F), 0, DensityUtil.dp2px(context, 12F), 0)
            // The listener is looked up in the map again at click time, so it receives the text
            // view and the popup is dismissed afterwards; a label whose value is null gets no
            // click handler.
            if (menus[key] != null) {
                textView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val listener = menus[key]
                        listener?.onClick(textView)
                        dismiss()
                    }
                })
            }
            popUpContent.addView(textView)
            viewIndex++

            val divider = View(context)
            divider.setBackgroundColor(Color.parseColor("#5f6672"))
            // The divider is added before its params are read, because addView gives it default
            // LinearLayout params; before that call its layoutParams would be null and the cast
            // would fail.
            popUpContent.addView(divider)
            val divParam =
                divider.layoutParams as LinearLayout.LayoutParams
            divParam.width = DensityUtil.dp2px(context, 1f)
            divParam.height = DensityUtil.dp2px(context, 15F)
            divParam.marginStart = DensityUtil.dp2px(context, 2F)
            divParam.marginEnd = DensityUtil.dp2px(context, 2F)
            divider.layoutParams = divParam
            viewIndex++
        }
        return viewIndex
    }
}
