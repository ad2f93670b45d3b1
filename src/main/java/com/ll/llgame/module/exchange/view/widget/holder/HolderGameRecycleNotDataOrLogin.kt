/*
 * Binds a placeholder row for the recycle list that shows a tip and, when the item supplies button
 * text, a button wired to the item's click listener.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderRecycleNotLoginBinding
import xb.RecycleNotLoginItem

internal class HolderGameRecycleNotDataOrLogin(itemView: View) : BaseViewHolder<RecycleNotLoginItem>(itemView) {

    private val binding = HolderRecycleNotLoginBinding.bind(itemView)

    override fun setData(data: RecycleNotLoginItem) {
        super.setData(data)
        binding.apply {
            recycleListTip.text = data.tip

            // Empty or null button text hides the button with GONE; a null listener leaves the
            // button's existing click handling as it was.
            if (!TextUtils.isEmpty(data.loginButtonText)) {
                recycleLoginButton.visibility = View.VISIBLE
                recycleLoginButton.text = data.loginButtonText
                data.loginClickListener?.apply {
                    recycleLoginButton.setOnClickListener(this)
                }
            } else {
                recycleLoginButton.visibility = View.GONE
            }
        }

    }


}
