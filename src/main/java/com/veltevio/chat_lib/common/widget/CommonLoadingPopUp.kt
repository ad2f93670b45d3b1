package com.veltevio.chat_lib.common.widget

import android.content.Context
import android.view.LayoutInflater
import com.veltevio.chat_lib.databinding.ViewCommonLoadingPopUpBinding
import com.lxj.xpopup.core.CenterPopupView

class CommonLoadingPopUp(context: Context) : CenterPopupView(context) {

    /**
     * Must not be read before addInnerContent() assigns it, because lateinit throws on early access.
     */
    lateinit var binding: ViewCommonLoadingPopUpBinding

    override fun addInnerContent() {
        binding = ViewCommonLoadingPopUpBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            true
        )
    }
}
