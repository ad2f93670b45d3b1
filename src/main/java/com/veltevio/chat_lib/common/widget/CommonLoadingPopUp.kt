package com.veltevio.chat_lib.common.widget

import android.view.LayoutInflater
import com.veltevio.chat_lib.databinding.ViewCommonLoadingPopUpBinding
import com.lxj.xpopup.core.CenterPopupView

class CommonLoadingPopUp protected constructor() : CenterPopupView(null) {

    /**
     * Must not be read before H() assigns it, because lateinit throws on early access.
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
