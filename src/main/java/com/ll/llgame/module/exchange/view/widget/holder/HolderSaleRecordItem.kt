/*
 * Binds one sale record row in a list. setData fills in the time, game name, server, price and
 * optional remark, then calls bindStatus, which stores the item's status in saleStatus and hands
 * off to one bind method per status value. Each bind method sets the state label and the text
 * colors, shows or hides the cancel and change-price buttons, and ends in loadIcon. loadIcon reads
 * saleStatus to choose between the plain icon and a filtered gray copy, so saleStatus must be set
 * before any bind method runs.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderSaleRecordItemBinding
import rf.MoneyFormat
import rf.TimeFormatter
import model.SaleRecordData
import proto.SaleItem
import util.DensityUtil
import util.StringFormatter

class HolderSaleRecordItem(itemView: View) : BaseViewHolder<SaleRecordData>(itemView) {
    /**
     * View binding created once per holder; every bind method writes through it, so a reused row
     * keeps any view state that the next setData does not overwrite.
     */
    val binding = HolderSaleRecordItemBinding.bind(itemView)
    /**
     * Status of the item last passed to bindStatus, read by loadIcon to pick the icon view. It
     * starts at 0, which loadIcon treats like every status outside 4, 5 and 6.
     */
    var saleStatus = 0

    /**
     * Used for status 2. It shows the buttons and registers both as child click targets so the
     * adapter's item-child click handling receives their taps.
     */
    fun bindOnSale(saleItem: SaleItem) {
        binding.recordItemOrderState.text = getString(R.string.sale_item_state_on_sale)
        setButtonsVisibility(View.VISIBLE)

        binding.recordItemOrderState.setTextColor(getColor(R.color.exchange_record_blue))
        binding.recordItemPrice.setTextColor(getColor(R.color.exchange_color))
        binding.recordItemGameName.setTextColor(getColor(R.color.common_black))

        loadIcon(saleItem.item.softData.base.thumbnail.url)

        addOnClickListener(binding.recordItemBtnCancel.id)

        addOnClickListener(binding.recordItemBtnChangePrice.id)
    }

    /**
     * Used for status 3. It sets the same colors, buttons and click targets as bindOnSale and
     * differs only in the label text.
     */
    fun bindReviewing(saleItem: SaleItem) {
        binding.recordItemOrderState.text = getString(R.string.sale_item_state_reviewing)
        setButtonsVisibility(View.VISIBLE)

        binding.recordItemOrderState.setTextColor(getColor(R.color.exchange_record_blue))
        binding.recordItemPrice.setTextColor(getColor(R.color.exchange_color))
        binding.recordItemGameName.setTextColor(getColor(R.color.common_black))

        loadIcon(saleItem.item.softData.base.thumbnail.url)

        addOnClickListener(binding.recordItemBtnCancel.id)

        addOnClickListener(binding.recordItemBtnChangePrice.id)
    }

    /**
     * Used for status 4. Because saleStatus is 4 here, loadIcon shows the gray filtered icon.
     */
    fun bindNoPass(saleItem: SaleItem) {
        binding.recordItemOrderState.text = getString(R.string.sale_item_state_no_pass)
        binding.recordItemOrderState.setTextColor(getColor(R.color.font_gray_999))
        binding.recordItemPrice.setTextColor(getColor(R.color.font_gray_999))
        binding.recordItemGameName.setTextColor(getColor(R.color.font_gray_666))
        setButtonsVisibility(View.GONE)

        loadIcon(saleItem.item.softData.base.thumbnail.url)
    }

    /**
     * Used for status 1. The label and price take the exchange color, and the buttons are hidden.
     */
    fun bindFinished(saleItem: SaleItem) {
        binding.recordItemOrderState.text = getString(R.string.sale_item_state_finish)
        binding.recordItemOrderState.setTextColor(getColor(R.color.exchange_color))
        binding.recordItemPrice.setTextColor(getColor(R.color.exchange_color))
        binding.recordItemGameName.setTextColor(getColor(R.color.common_black))
        setButtonsVisibility(View.GONE)

        loadIcon(saleItem.item.softData.base.thumbnail.url)
    }

    /**
     * Used for status 5. All three texts are grayed, and loadIcon picks the gray icon view.
     */
    fun bindOff(saleItem: SaleItem) {
        binding.recordItemOrderState.text = getString(R.string.sale_item_state_off)
        binding.recordItemOrderState.setTextColor(getColor(R.color.font_gray_999))
        binding.recordItemPrice.setTextColor(getColor(R.color.font_gray_999))
        binding.recordItemGameName.setTextColor(getColor(R.color.font_gray_999))
        setButtonsVisibility(View.GONE)

        loadIcon(saleItem.item.softData.base.thumbnail.url)
    }

    /**
     * Used for status 6. It has the same gray styling as bindOff, with its own label text.
     */
    fun bindNotOnShelf(saleItem: SaleItem) {
        binding.recordItemOrderState.text = getString(R.string.sale_item_not_on_shelf)
        binding.recordItemOrderState.setTextColor(getColor(R.color.font_gray_999))
        binding.recordItemPrice.setTextColor(getColor(R.color.font_gray_999))
        binding.recordItemGameName.setTextColor(getColor(R.color.font_gray_999))
        setButtonsVisibility(View.GONE)

        loadIcon(saleItem.item.softData.base.thumbnail.url)
    }

    /**
     * Used for status 7. It has the same colors as on-sale, but the buttons are hidden.
     */
    fun bindOnConsignment(saleItem: SaleItem) {
        binding.recordItemOrderState.text = getString(R.string.sale_list_on_consignment)
        binding.recordItemOrderState.setTextColor(getColor(R.color.exchange_record_blue))
        binding.recordItemPrice.setTextColor(getColor(R.color.exchange_color))
        binding.recordItemGameName.setTextColor(getColor(R.color.common_black))
        setButtonsVisibility(View.GONE)

        loadIcon(saleItem.item.softData.base.thumbnail.url)
    }

    /**
     * Used for status 8. The label and price use the exchange color, and no buttons are shown.
     */
    fun bindConsignmentSuccess(saleItem: SaleItem) {
        binding.recordItemOrderState.text = getString(R.string.sale_list_consignment_success)
        binding.recordItemOrderState.setTextColor(getColor(R.color.exchange_color))
        binding.recordItemPrice.setTextColor(getColor(R.color.exchange_color))
        binding.recordItemGameName.setTextColor(getColor(R.color.common_black))
        setButtonsVisibility(View.GONE)

        loadIcon(saleItem.item.softData.base.thumbnail.url)
    }

    /**
     * Used for status 9. The texts are grayed, but 9 is outside loadIcon's gray set, so the icon
     * stays in color.
     */
    fun bindConsignmentFailure(saleItem: SaleItem) {
        binding.recordItemOrderState.text = getString(R.string.sale_list_consignment_failure)
        binding.recordItemOrderState.setTextColor(getColor(R.color.font_gray_999))
        binding.recordItemPrice.setTextColor(getColor(R.color.font_gray_999))
        binding.recordItemGameName.setTextColor(getColor(R.color.font_gray_999))
        setButtonsVisibility(View.GONE)

        loadIcon(saleItem.item.softData.base.thumbnail.url)
    }

    /**
     * Fallback for any status not matched in bindStatus. It hides the state label, and bindStatus
     * makes the label visible again on the next bind.
     */
    fun bindNone(saleItem: SaleItem) {
        binding.recordItemOrderState.text = getString(R.string.sale_item_state_none)
        binding.recordItemOrderState.visibility = View.GONE

        loadIcon(saleItem.item.softData.base.thumbnail.url)
    }

    fun bindRemark(saleItem: SaleItem) {
        // The cast requires the remark view's parent to be a ConstraintLayout. The constraint
        // fields are changed on the params object the view already holds.
        val layoutParams = binding.recordItemTvRemark.layoutParams as ConstraintLayout.LayoutParams
        when (saleItem.status) {
            // consignment failure, on consignment
            9, 7 -> {
                // Statuses 7 and 9 anchor the remark's start to the icon's start and use 12sp
                // text.
                layoutParams.startToStart = R.id.record_item_icon
                binding.recordItemTvRemark.setTextColor(getColor(R.color.exchange_color))
                binding.recordItemTvRemark.textSize = 12f
            }
            // consignment success
            8 -> {
                // Status 8 uses the same anchor and size as 7 and 9, but with a gray text color.
                layoutParams.startToStart = R.id.record_item_icon
                binding.recordItemTvRemark.setTextColor(getColor(R.color.font_gray_666))
                binding.recordItemTvRemark.textSize = 12f
            }
            else -> {
                // Every other status uses 14sp text and anchors the remark's end to the state
                // label's end.
                binding.recordItemTvRemark.setTextColor(getColor(R.color.exchange_color))
                binding.recordItemTvRemark.textSize = 14f
                layoutParams.endToEnd = R.id.record_item_order_state
            }
        }
        // Made visible here because setData hides the remark whenever it is empty.
        binding.recordItemTvRemark.visibility = View.VISIBLE
        binding.recordItemTvRemark.text = saleItem.item.remark
    }

    fun bindStatus(saleItem: SaleItem) {
        // Stored before dispatching because each bind method ends in loadIcon, which branches on
        // this value.
        saleStatus = saleItem.status
        // Reset to visible because bindNone may have hidden the label when this holder showed an
        // earlier item.
        binding.recordItemOrderState.visibility = View.VISIBLE
        when (saleItem.status) {
            2 -> {
                bindOnSale(saleItem)
            }
            3 -> {
                bindReviewing(saleItem)
            }
            4 -> {
                bindNoPass(saleItem)
            }
            1 -> {
                bindFinished(saleItem)
            }
            5 -> {
                bindOff(saleItem)
            }
            6 -> {
                bindNotOnShelf(saleItem)
            }
            7 -> {
                bindOnConsignment(saleItem)
            }
            8 -> {
                bindConsignmentSuccess(saleItem)
            }
            9 -> {
                bindConsignmentFailure(saleItem)
            }
            else -> {
                bindNone(saleItem)
            }
        }
    }

    /**
     * Applies one visibility value to the button container and to both buttons, so they always
     * change together.
     */
    fun setButtonsVisibility(visibility: Int) {
        binding.recordItemBtnLayout.visibility = visibility
        binding.recordItemBtnCancel.visibility = visibility
        binding.recordItemBtnChangePrice.visibility = visibility
    }

    /**
     * Loads the URL into one of two image views and hides the other. Statuses 6, 5 and 4 use the
     * gray view with a color filter, and every other status uses the plain view.
     */
    fun loadIcon(url: String) {
        // not on shelf, off or not passed: show a grayscale icon
        if (saleStatus == 6 || saleStatus == 5 || saleStatus == 4) {
            binding.recordItemGrayIcon.setImage(
                url,
                DefaultImageOptions.getDefaultDrawable()
            )
            // The first three rows take the same weighted sum of the source channels, so red,
            // green and blue come out equal and the image loses its hue. The last row passes alpha
            // through unchanged.
            val cm = ColorMatrix(
                floatArrayOf(
                    0.213f, 0.715f, 0.072f, 0.2f, 0f,
                    0.213f, 0.715f, 0.072f, 0.2f, 0f,
                    0.213f, 0.715f, 0.072f, 0.2f, 0f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            val f = ColorMatrixColorFilter(cm)
            binding.recordItemGrayIcon.colorFilter = f
            binding.recordItemIcon.visibility = View.GONE
            binding.recordItemGrayIcon.visibility = View.VISIBLE
        } else {
            binding.recordItemIcon.setImage(
                url,
                DefaultImageOptions.getDefaultDrawable()
            )
            binding.recordItemIcon.visibility = View.VISIBLE
            binding.recordItemGrayIcon.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the counter-offer text, its arrow and the divider as one group.
     */
    fun setCounterOfferVisibility(visibility: Int) {
        binding.recordItemCounterOfferText.visibility = visibility
        binding.recordItemCounterOfferNext.visibility = visibility
        binding.recordItemDivider.visibility = visibility
    }

    /**
     * If saleItem is null, it returns after super.setData without touching any view, so the row
     * keeps what it showed before.
     */
    override fun setData(data: SaleRecordData) {
        super.setData(data)
        val saleItem = data.saleItem ?: return

        // The timestamp is multiplied by 1000 in Long arithmetic, so 1600000000 becomes
        // 1600000000000 without overflowing an Int.
        binding.recordItemOrderTime.text = TimeFormatter.formatTime(saleItem.timestamp * 1000L)
        binding.recordItemGameName.text = saleItem.item.softData.base.appName
        binding.recordItemNickName.text =
            StringFormatter.format("区服：%s", saleItem.item.serverName)
        // The RMB symbol size is 12sp, converted to pixels for the current display density and
        // truncated to an Int.
        binding.recordItemPrice.setRMBSymbolSize(
            DensityUtil.spToPx(
                mContext.resources,
                12f
            ).toInt()
        )
        binding.recordItemPrice.setTextColor(getColor(R.color.exchange_color))
        // The price is divided by 100.0 before formatting, so a stored 12345 is passed on as
        // 123.45.
        binding.recordItemPrice.text = mContext.getString(
            R.string.price_with_rmb_symbol,
            MoneyFormat.format(saleItem.item.price / 100.0, 2)
        )

        if (!TextUtils.isEmpty(saleItem.item.remark)) {
            bindRemark(saleItem)
        } else {
            binding.recordItemTvRemark.visibility = View.GONE
        }

        // Resets the plain icon to the default drawable before bindStatus loads this item's icon,
        // so a reused row does not show the previous item's picture meanwhile.
        binding.recordItemIcon.setImageDrawable(DefaultImageOptions.getDefaultDrawable())
        bindStatus(saleItem)

        // The counter-offer row appears only when the field is present and its count is positive.
        // A count of 0 hides it even if the field exists.
        if (saleItem.item.hasCounterOffer() && saleItem.item.counterOfferData.count > 0) {
            setCounterOfferVisibility(View.VISIBLE)
            // Counts above 99 are capped in the label, so 150 shows as "99+" and 42 shows as "42".
            val count = if (saleItem.item.counterOfferData.count > 99) {
                "99+"
            } else {
                saleItem.item.counterOfferData.count.toString()
            }
            binding.recordItemCounterOfferText.text =
                StringFormatter.fromHtml(mContext.getString(R.string.counter_offer_count, count))
            // The text and the arrow are separate click targets, and the adapter tells them apart
            // by view id.
            addOnClickListener(binding.recordItemCounterOfferText.id)
            addOnClickListener(R.id.record_item_counter_offer_next)
        } else {
            setCounterOfferVisibility(View.GONE)
        }
    }

}
