/*
 * Shows a centered popup with the activity-value message for addValue, built through a view
 * binding in onCreate and dismissed by itself 2000 ms later.
 */
package com.veltevio.chat_lib.module.main.view.widget

import android.content.Context
import android.view.LayoutInflater
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewActivePopUpBinding
import com.lxj.xpopup.core.CenterPopupView

class ActivePopUp(context: Context, private val addValue: Int): CenterPopupView(context) {

    var binding: ViewActivePopUpBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = ViewActivePopUpBinding.inflate(LayoutInflater.from(context), centerPopupContainer, true)
        updateActiveValue()
        binding?.root?.postDelayed({
            this.dismiss()
        }, 2000)
    }

    /**
     * binding!! makes this throw if it is called before onCreate has inflated the layout.
     */
    fun updateActiveValue() {
        binding!!.activeValue.text = context.resources.getString(R.string.active_value_add, addValue)
    }

    override fun addInnerContent() {
    }

}
