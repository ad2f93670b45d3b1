/*
 * Renders one row of a game list from a GameListItemData, switching the right-hand action among a
 * download button, an H5 button, a cancel-favorite button and a weekly-card button by the item's
 * show type. Both constructors inflate the binding and then call initView, which attaches the
 * click handlers once; setData is then called per item and stores the SoftData and id those
 * handlers read at click time. setData picks a reservation label or a discount label, fills the
 * text fields, and leaves width limits to a one-shot pre-draw listener. That listener caps the
 * name and server name and gives the same width budget to TextWidthHelper for the bottom tags.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.CommonWidgetGameListItemBinding
import com.ll.llgame.view.widget.download.DownloadProgressBar
import favorite.FavoriteManager
import helper.TextWidthHelper
import listitem.GameListItemData
import login.LoginCallback as LoginCallback2
import login.LoginManager
import manager.GameActionHelper
import fb.UserInfoManager
import proto.SoftData
import util.DensityUtil

class CommonGameListItemView : FrameLayout {
    constructor(context: Context) : super(context) {
        // The binding is inflated straight into this FrameLayout before initView runs, because
        // initView attaches listeners and styles through it.
        binding = CommonWidgetGameListItemBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CommonWidgetGameListItemBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    /**
     * 标签的文字
     */
    private lateinit var grayText: TextView

    /**
     * 标签的layoutParams
     */
    private lateinit var textLayoutParams: LinearLayout.LayoutParams
    private lateinit var tagLayoutParams: ViewGroup.LayoutParams
    /**
     * Starts at 0 until setData copies the item's id; the cancel-favorite click passes whatever
     * value is current when it fires.
     */
    private var gameId = 0L

    private lateinit var binding: CommonWidgetGameListItemBinding

    /**
     * Set only by setData; the weekly-card click reads it, so a click before the first setData
     * would touch an uninitialized lateinit.
     */
    private lateinit var softData: SoftData

    /**
     * Optional; called after the favorite removal request, and a null listener just skips the
     * callback.
     */
    private var cancelFavoriteListener: CancelFavoriteListener? = null

    var weeklyCardListener: WeeklyCardListener? = null

    private fun initView() {
        grayText = TextView(context).apply {
            setTextColor(context.resources.getColor(R.color.font_gray_999))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, DensityUtil.dipToPxFloat(context, 11f)
            )
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
        textLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tagLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dipToPx(
                context, 15f
            )
        )

        // Listeners are attached once here and read gameId and softData when clicked, so they
        // always act on the item that setData bound last.
        binding.commonWidgetGameListItemCancelFavorite.setOnClickListener {
            FavoriteManager.getInstance().removeFavorite(gameId, 1)
            cancelFavoriteListener?.onCancelFavorite()
        }

        binding.weeklyCard.setOnClickListener {
            val userInfo = UserInfoManager.getUserInfo()
            // A logged-in user opens the weekly card directly; otherwise login runs first and the
            // card opens only when the result code is 0, so any other code leaves the row as it
            // was.
            if (userInfo.isLogined()) {
                GameActionHelper.getInstance().openWeeklyCard(softData)
            } else {
                LoginManager.getInstance().login(
                    context, object : LoginCallback2 {
                        override fun onLoginResult(code: Int) {
                            if (code == 0) {
                                GameActionHelper.getInstance().openWeeklyCard(softData)
                            }
                        }
                    })
            }
        }

        // Styles the download button once with the light selector and its text color; setData
        // later only binds data to it.
        binding.commonWidgetGameListItemBtn.setNormalStyle(
            R.drawable.common_light_btn_selector,
            R.color.download_btn_text_color
        )
    }

    /**
     * 判断软件是否有预约
     */
    private fun hasReservation(data: SoftData): Boolean {
        // Returns false when the reservation field is absent, and otherwise true for any status
        // but 0; for example status 0 gives false and status 2 gives true.
        return if (!data.hasReservation()) {
            false
        } else {
            val info = data.reservation
            return info.status != 0
        }
    }

    fun setClickCancelFavoriteListener(listener: CancelFavoriteListener?) {
        cancelFavoriteListener = listener
    }

    /**
     * 设置游戏的信息
     */
    fun setData(data: GameListItemData) {
        softData = data.data
        gameId = data.data.id
        binding.itemIcon.setImage(data.iconUrl, DefaultImageOptions.get())
        // 收藏游戏
        if (data.showType == 2) {
            // Show type 2 hides every action view except cancel-favorite, type 3 does the same for
            // the weekly card, and any other type falls through to the download or H5 button; each
            // branch sets all four views, so a rebind leaves no button from the previous item.
            binding.commonWidgetGameListItemBtn.visibility = View.GONE
            binding.commonWidgetGameListItemH5Btn.visibility = View.GONE
            binding.weeklyCard.visibility = View.GONE
            binding.commonWidgetGameListItemCancelFavorite.visibility = View.VISIBLE
        } else if (data.showType == 3) {
            // 周卡活动
            binding.commonWidgetGameListItemBtn.visibility = View.GONE
            binding.commonWidgetGameListItemH5Btn.visibility = View.GONE
            binding.commonWidgetGameListItemCancelFavorite.visibility = View.GONE
            binding.weeklyCard.visibility = View.VISIBLE
        } else {
            binding.commonWidgetGameListItemCancelFavorite.visibility = View.GONE
            binding.weeklyCard.visibility = View.GONE
            // A base type of 103 shows the H5 button with the item's own click listener; every
            // other type binds the SoftData to the download button instead.
            if (data.data.base.type == 103) {
                binding.commonWidgetGameListItemBtn.visibility = View.GONE
                binding.commonWidgetGameListItemH5Btn.visibility = View.VISIBLE
                binding.commonWidgetGameListItemH5Btn.setOnClickListener(data.h5ClickListener)
            } else {
                binding.commonWidgetGameListItemH5Btn.visibility = View.GONE
                binding.commonWidgetGameListItemBtn.visibility = View.VISIBLE
                binding.commonWidgetGameListItemBtn.bindSoftData(data.data)
            }
        }

        // A reservation wins over a discount: when hasReservation is true the discount label is
        // hidden even if discount is above 0, and without one the discount label appears only for
        // a discount greater than 0.
        if (hasReservation(data.data)) {
            binding.commonWidgetGameListItemDiscount.visibility = View.GONE
            binding.commonWidgetGameListItemReservationLabel.visibility = View.VISIBLE
            val reservationInfo = data.data.reservation
            binding.commonWidgetGameListItemReservationLabel.setReservationCount(reservationInfo.reservedCount)
        } else {
            binding.commonWidgetGameListItemReservationLabel.visibility = View.GONE
            if (data.discount > 0) {
                binding.commonWidgetGameListItemDiscount.visibility = View.VISIBLE
                binding.commonWidgetGameListItemDiscount.showDiscount(data.discount)
            } else {
                binding.commonWidgetGameListItemDiscount.visibility = View.GONE
            }
        }

        // The name stays hidden until the pre-draw listener has set its maxWidth, so it is never
        // drawn at an unlimited width.
        binding.commonWidgetGameListItemName.visibility = View.GONE
        binding.commonWidgetGameListItemName.text = data.name

        if (!TextUtils.isEmpty(data.info)) {
            binding.commonWidgetGameListItemInfo.visibility = View.VISIBLE
            binding.commonWidgetGameListItemInfo.text = data.info
        } else {
            // Clearing the text as well as hiding the view keeps a value from an earlier setData
            // call out of the row; the server name and time below follow the same rule.
            binding.commonWidgetGameListItemInfo.text = ""
            binding.commonWidgetGameListItemInfo.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.serverName)) {
            binding.commonWidgetGameListItemServerName.text = data.serverName
            binding.commonWidgetGameListItemServerName.visibility = View.VISIBLE
        } else {
            binding.commonWidgetGameListItemServerName.text = ""
            binding.commonWidgetGameListItemServerName.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.serverTime)) {
            binding.commonWidgetGameListItemServerTime.text = data.serverTime
            binding.commonWidgetGameListItemServerTime.visibility = View.VISIBLE
        } else {
            binding.commonWidgetGameListItemServerTime.text = ""
            binding.commonWidgetGameListItemServerTime.visibility = View.GONE
        }

        // Widths are read in a pre-draw callback because they are only known after layout; the
        // listener removes itself on its first run, so each registration adjusts the widths once.
        binding.commonWidgetGameListItemMidLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // 中间区域可用的最大宽度
                val maxViewWidth = binding.rootLayout.width -
                        DensityUtil.dipToPx(context, 170f)
                binding.commonWidgetGameListItemMidLayout.viewTreeObserver.removeOnPreDrawListener(this)

                val nameLayoutWidth: Int
                // The label is chosen by reservationNum: above 0 the reservation label's width and
                // start margin are subtracted, otherwise the discount label's; with 570 px, a 120
                // px label and a 12 px margin the name may use 570 − 120 − 1 − 12 = 437 px.
                if (data.discount > 0 || data.reservationNum > 0) {
                    val discountLabel = if (data.reservationNum > 0) {
                        binding.commonWidgetGameListItemReservationLabel
                    } else {
                        binding.commonWidgetGameListItemDiscount
                    }
                    val discountLabelWidth = discountLabel.width
                    // 标签的左margin
                    val discountLabelMargin = if (data.reservationNum > 0) {
                        (binding.commonWidgetGameListItemReservationLabel.layoutParams as LinearLayout.LayoutParams)
                            .marginStart
                    } else {
                        (binding.commonWidgetGameListItemDiscount.layoutParams as LinearLayout.LayoutParams)
                            .marginStart
                    }
                    // 游戏名可用的宽度
                    nameLayoutWidth = maxViewWidth - discountLabelWidth - 1 - discountLabelMargin
                } else {
                    nameLayoutWidth = maxViewWidth
                }
                binding.commonWidgetGameListItemName.maxWidth = nameLayoutWidth
                binding.commonWidgetGameListItemName.visibility = View.VISIBLE

                val infoWidth = binding.commonWidgetGameListItemInfo.width
                // measure(0, 0) passes unspecified specs, so serverTimeWidth is the text's natural
                // width rather than its laid-out width.
                binding.commonWidgetGameListItemServerTime.measure(0, 0)
                val serverTimeWidth = binding.commonWidgetGameListItemServerTime.measuredWidth
                val infoMargin = (binding.commonWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams)
                    .marginStart + (binding.commonWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams)
                    .marginEnd
                val serverNameMargin = (binding.commonWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams)
                    .marginStart + (binding.commonWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams)
                    .marginEnd
                val timeMargin = (binding.commonWidgetGameListItemServerTime.layoutParams as LinearLayout.LayoutParams)
                    .marginStart + (binding.commonWidgetGameListItemServerTime.layoutParams as LinearLayout.LayoutParams)
                    .marginEnd

                // The server name gets what is left after the info width, the time width and all
                // three views' horizontal margins; for example 570 − 150 − 100 − 30 = 290 px.
                val serverNameMaxWidth = maxViewWidth - infoWidth - serverTimeWidth -
                        infoMargin - serverNameMargin - timeMargin
                binding.commonWidgetGameListItemServerName.maxWidth = serverNameMaxWidth

                // 填充底部标签
                TextWidthHelper.fillTags(
                    binding.bottomLayout,
                    data,
                    maxViewWidth
                )
                // Returning true lets the current frame draw go ahead with the new limits.
                return true
            }
        })
    }

    fun setDownloadClickCallback(callback: DownloadProgressBar.DownloadClickCallback?) {
        // A null callback is ignored, so the download button keeps any callback set earlier.
        callback?.let {
            binding.commonWidgetGameListItemBtn.setMDownloadClickCallback(it)
        }
    }

    /**
     * Implemented by the list owner to react after a row's cancel-favorite button has sent the
     * removal request.
     */
    interface CancelFavoriteListener {
        fun onCancelFavorite()
    }

    interface WeeklyCardListener
}
