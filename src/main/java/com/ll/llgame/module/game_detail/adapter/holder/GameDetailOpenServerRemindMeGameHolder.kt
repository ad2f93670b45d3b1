/*
 * Binds one open-server reminder game into a list row: name, icon, first category, server name and
 * a discount or rebate badge. It also sets a click handler that navigates, posts a RemindMeEvent
 * and reports the app name to analytics. setData fills the text views first and then decides
 * whether the badge is visible. Finally it registers a one-shot pre-draw listener that caps the
 * name width using the badge's measured width. The badge's visibility must therefore be settled
 * before that listener runs.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import org.greenrobot.eventbus.EventBus as EventDispatcher
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderGameDetailOpenServerRemindMeAiGameItemBinding
import router.ActivityRouter
import model.OpenServerRemindMeGameData
import util.ApplicationUtils
import util.DensityUtil
import event.RemindMeEvent
import discount.DiscountCalculator
import analytics.Analytics

class GameDetailOpenServerRemindMeGameHolder(itemView: View) : BaseViewHolder<OpenServerRemindMeGameData>(itemView) {

    /**
     * Bound once per holder from itemView and exposed unchanged through getBinding.
     */
    private val binding = HolderGameDetailOpenServerRemindMeAiGameItemBinding.bind(itemView)
    
    fun getBinding(): HolderGameDetailOpenServerRemindMeAiGameItemBinding = binding

    override fun setData(b: OpenServerRemindMeGameData) {
        super.setData(b)
        // The listener is replaced on every bind, so a click always uses the item passed to the
        // latest setData call.
        itemView.setOnClickListener {
            // type 103 opens the package file url directly
            if (b.softData.base.type == 103) {
                ActivityRouter.jumpToWebPage(mContext, "", b.softData.base.packageFile.url)
            } else {
                ActivityRouter.jumpToGameDetail(ApplicationUtils.getContext(), b.softData.base.appName, b.softData.base.pkgName, b.softData.id, -1)
            }
            // Posted after either navigation branch, whatever the type.
            EventDispatcher.getDefault().post(RemindMeEvent())
            Analytics.getInstance().newBuilder().put("appName", b?.softData?.base?.appName).report(1768)
        }
        binding.openServerRemindMeGameListItemName.text = b.softData.base.appName
        binding.icon.setImage(b.softData.base.thumbnail.url, DefaultImageOptions.get())
        // Declared outside the category branch because the separator step below reuses it.
        var info: String? = null
        // With no category, or a category with an empty name, the text is cleared as well as
        // hidden, so the separator check below sees an empty string.
        if (b.softData.categorysCount > 0) {
            info = b.softData.getCategorys(0).name
            if (!TextUtils.isEmpty(info)) {
                binding.openServerRemindMeGameListItemInfo.visibility = View.VISIBLE
                binding.openServerRemindMeGameListItemInfo.text = info
            } else {
                binding.openServerRemindMeGameListItemInfo.text = ""
                binding.openServerRemindMeGameListItemInfo.visibility = View.GONE
            }
        } else {
            binding.openServerRemindMeGameListItemInfo.text = ""
            binding.openServerRemindMeGameListItemInfo.visibility = View.GONE
        }
        // The server name is cleared when empty for the same reason, because the separator check
        // reads the text, not the visibility.
        if (!TextUtils.isEmpty(b.serverName)) {
            binding.openServerRemindMeGameListItemServerName.text = b.serverName
            binding.openServerRemindMeGameListItemServerName.visibility = View.VISIBLE
        } else {
            binding.openServerRemindMeGameListItemServerName.text = ""
            binding.openServerRemindMeGameListItemServerName.visibility = View.GONE
        }
        // A separator is appended only when both texts are present, e.g. info "RPG" with server
        // "S1" shows "RPG  ·".
        if (binding.openServerRemindMeGameListItemServerName.text.isNotEmpty() && binding.openServerRemindMeGameListItemInfo.text.isNotEmpty()) {
            binding.openServerRemindMeGameListItemInfo.text = "$info  \u00b7"
        }
        // isHasFanLi is false when softData or reservation is null, or when the status is anything
        // but 1.
        val discount = DiscountCalculator.calculateDiscount(b.softData)
        val isHasFanLi = b.softData?.reservation?.status == 1
        if (discount > 0) {
            binding.openServerRemindMeGameItemDiscount.visibility = View.VISIBLE
            binding.openServerRemindMeGameItemDiscount.showDiscount(discount, 6)
            // If showDiscount left the discount label hidden, the badge falls back to the
            // no-discount rule and is shown only when a rebate exists.
            if (binding.openServerRemindMeGameItemDiscount.getDiscountLabel().visibility == View.GONE) {
                if (isHasFanLi) {
                    binding.openServerRemindMeGameItemDiscount.visibility = View.VISIBLE
                } else {
                    binding.openServerRemindMeGameItemDiscount.visibility = View.GONE
                }
                binding.openServerRemindMeGameItemDiscount.setFanliVisible(isHasFanLi, 6)
            }
        } else {
            if (isHasFanLi) {
                binding.openServerRemindMeGameItemDiscount.visibility = View.VISIBLE
            } else {
                binding.openServerRemindMeGameItemDiscount.visibility = View.GONE
            }
            binding.openServerRemindMeGameItemDiscount.setFanliVisible(isHasFanLi, 6)
        }
        // limit the name width so that it leaves room for the discount label
        binding.openServerRemindMeGameListItemMidLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Space for the name is the container width minus 67dp, e.g. a 1080px container at
                // density 3 leaves 1080 − 201 = 879px.
                val rootLayoutMaxWidth = binding.containerLayout.width - DensityUtil.dp2px(ApplicationUtils.getContext(), 67.0f)
                var middleLayoutMaxWidth = rootLayoutMaxWidth
                // Removing itself on the first pre-draw makes it run once for each bind, since
                // setData adds a new listener every time.
                binding.openServerRemindMeGameListItemMidLayout.viewTreeObserver.removeOnPreDrawListener(this)
                // A visible badge also costs its width plus its start margin plus 1px, e.g. 879 −
                // (120 + 12 + 1) = 746px for the name.
                if (binding.openServerRemindMeGameItemDiscount.visibility == View.VISIBLE) {
                    val discountWidth: Int
                    discountWidth = binding.openServerRemindMeGameItemDiscount.width
                    val layoutParams = binding.openServerRemindMeGameItemDiscount.layoutParams as ConstraintLayout.LayoutParams
                    middleLayoutMaxWidth -= discountWidth + (layoutParams.marginStart + 1)
                }
                binding.openServerRemindMeGameListItemName.maxWidth = middleLayoutMaxWidth
                // Returning true lets the current draw pass go ahead with the new maxWidth.
                return true
            }
        })
    }
}
