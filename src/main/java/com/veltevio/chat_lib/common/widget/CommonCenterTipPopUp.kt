/*
 * Shows a centered tip dialog built from a PopUpParams, with a title, a message and up to two
 * buttons. addInnerContent inflates the binding. onCreate then fills in the texts and visibility
 * before wiring the clicks. Each click dismisses the dialog and then calls the matching listener
 * from params.
 */
package com.veltevio.chat_lib.common.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import com.veltevio.chat_lib.databinding.ViewCommonCenterPopUpBinding
import com.lxj.xpopup.core.CenterPopupView
import popup.PopUpParams

class CommonCenterTipPopUp constructor(
    context: Context,
    private val params: PopUpParams
) : CenterPopupView(context) {

    /**
     * Null until addInnerContent inflates it. Every access uses ?., so without a binding the
     * updates and listeners are skipped.
     */
    private var binding: ViewCommonCenterPopUpBinding? = null

    override fun addInnerContent() {
        binding = ViewCommonCenterPopUpBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            true
        )
    }

    override fun onCreate() {
        super.onCreate()
        updateContent()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.apply {
            negativeButton?.setOnClickListener {
                dismiss()
                // Dismiss runs first. With no button or listener in params, the click only closes
                // the popup.
                params.negativeButton?.listener?.onClick(it)
            }
        }
        binding?.apply {
            positiveButton?.setOnClickListener {
                dismiss()
                params.positiveButton?.listener?.onClick(it)
            }
        }
    }

    private fun updateContent() {
        // A null or empty title keeps the layout's default title, yet content below is applied
        // even when it is an empty string.
        if (!TextUtils.isEmpty(params.title)) {
            binding?.dialogTitle?.text = params.title
        }
        if (params.content != null) {
            binding?.tipContent?.text = params.content
        }
        // Null text hides a button. For example, setting only positive text gives one button and
        // no divider.
        if (params.negativeButton?.text != null) {
            binding?.negativeButton?.visibility = VISIBLE
            binding?.negativeButton?.text = params.negativeButton?.text
        } else {
            binding?.negativeButton?.visibility = GONE
        }
        if (params.positiveButton?.text != null) {
            binding?.positiveButton?.visibility = VISIBLE
            binding?.positiveButton?.text = params.positiveButton?.text
        } else {
            binding?.positiveButton?.visibility = GONE
        }
        // The divider is only shown when both buttons are visible
        if (binding?.negativeButton?.visibility == VISIBLE && binding?.positiveButton?.visibility == VISIBLE) {
            binding?.buttonSplit?.visibility = VISIBLE
        } else {
            binding?.buttonSplit?.visibility = GONE
        }
    }
}
