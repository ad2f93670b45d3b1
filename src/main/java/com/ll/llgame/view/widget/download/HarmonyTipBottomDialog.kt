/*
 * A bottom sheet whose two buttons both end in close, so the "do not remind" box counts whichever
 * one the user taps. The settings button opens the system settings screen before calling
 * onConfirm; the other button calls onCancel. Closing the sheet any other way calls no callback.
 */
package com.ll.llgame.view.widget.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ll.llgame.databinding.BottomDialogHarmonyTipBinding
import ji.LoginStore

/**
 * The tip for HarmonyOS after a first download starts: its pure mode blocks installing the game,
 * so the dialog offers the system settings. "Do not remind me" keeps it from showing again.
 */
class HarmonyTipBottomDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    interface HarmonyTipCallback {
        fun onConfirm()
        fun onCancel()
        fun onNoRemind()
    }

    private var callback: HarmonyTipCallback? = null

    fun setCallback(callback: HarmonyTipCallback?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BottomDialogHarmonyTipBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Tapping anywhere on the row toggles the box, so the label can be tapped as well.
        binding.noMoreLayout.setOnClickListener { binding.noMoreCheckBox.toggle() }
        binding.gotoSettingButton.setOnClickListener {
            // The dialog's context may not be an activity, and starting an activity from a
            // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            callback?.onConfirm()
            close(binding.noMoreCheckBox.isChecked)
        }
        binding.gotItButton.setOnClickListener {
            callback?.onCancel()
            close(binding.noMoreCheckBox.isChecked)
        }
    }

    /**
     * onNoRemind runs after the button's own callback and before dismiss.
     */
    private fun close(noRemind: Boolean) {
        if (noRemind) {
            LoginStore.putBoolean("KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP", true)
            callback?.onNoRemind()
        }
        dismiss()
    }
}
