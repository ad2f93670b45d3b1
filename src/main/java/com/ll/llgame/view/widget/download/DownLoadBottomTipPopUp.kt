/*
 * A bottom sheet whose content comes from its binding in onCreate. Only the confirm button writes
 * the flag and calls the callback; closing the sheet any other way calls neither.
 */
package com.ll.llgame.view.widget.download

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ll.llgame.databinding.DialogDownloadBottomTipBinding
import ji.LoginStore

/**
 * The tip shown at the bottom after a first download starts. "Do not remind me" keeps it from
 * showing again (LoginStore KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP).
 */
class DownLoadBottomTipPopUp(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    interface DownloadTipCallback {
        fun onNoRemind()
        fun onConfirm()
    }

    /**
     * With no callback set, the buttons still save the flag and dismiss.
     */
    private var callback: DownloadTipCallback? = null

    fun setCallback(callback: DownloadTipCallback?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogDownloadBottomTipBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Tapping anywhere on the row toggles the box, so the label can be tapped as well.
        binding.downloadTipsNoMoreLayout.setOnClickListener {
            binding.downloadBottomNoMoreCheckBox.toggle()
        }
        binding.downloadBottomConfirmBt.setOnClickListener {
            // When the box is checked, the flag is saved and onNoRemind runs before onConfirm.
            if (binding.downloadBottomNoMoreCheckBox.isChecked) {
                LoginStore.putBoolean("KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP", true)
                callback?.onNoRemind()
            }
            callback?.onConfirm()
            dismiss()
        }
    }
}
