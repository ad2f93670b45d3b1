/*
 * Renders one voucher's detail card inside a frame layout. bindVoucher stores the voucher and page
 * type, starts the presenter's detail request, then fills the background, amount, usage time,
 * download bar and upgrade arrow from the voucher data. setSupportGame, the SupportGameView method
 * of the view handed to the presenter, shows either a placeholder description or a grid of up to
 * four games with a "view all" link. voucherData and pageType are set only by bindVoucher, and
 * later methods and click handlers read voucherData with !!, so bindVoucher must run first.
 */
package com.ll.llgame.module.voucher.view.widget

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ViewVoucherDetailBinding
import com.ll.llgame.module.main.view.widget.GameGridItem
import com.ll.llgame.module.main.view.widget.holder.mDownloadClickCallback
import com.ll.llgame.module.main.view.widget.holder.setSoftData
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData
import com.ll.llgame.view.widget.download.DownloadProgressBar
import dd.GameInfo
import f.AppChannel
import f.SupportGame
import fb.ActivityRouter
import util.ApplicationUtils
import util.DensityUtil
import util.MineGameItemData
import font.AppConfig as FontManager
import lf.SupportGameView
import lf.VoucherDetailPresenter
import mf.VoucherDetailPresenterImpl
import rf.MoneyFormat
import rf.TimeFormatter
import config.AppConfig
import analytics.Analytics

class VoucherDetailView(context: Context) : FrameLayout(context), SupportGameView {
    /**
     * Replaced on every requestDetail call; each instance is built with this view as its
     * SupportGameView.
     */
    private var presenter: VoucherDetailPresenter? = null

    private var voucherData: VoucherData? = null

    /**
     * 1 allows the download bar and sends 1829 from the more-games link; 2 fixes the scroll height
     * at 460dp and sends 2204 or 2235 instead.
     */
    private var pageType: Int = 0

    private lateinit var binding: ViewVoucherDetailBinding

    init {
        initView()
    }

    /**
     * Runs from init, so binding exists before any other method. It sets the font holder's
     * typeface on the amount and hides the guide image on the PI_XXAppStore channel.
     */
    fun initView() {
        binding = ViewVoucherDetailBinding.inflate(LayoutInflater.from(context), this, true)

        binding.voucherAmount.typeface = FontManager.getFontHolder().typeface
        if (AppConfig.channel == AppChannel.PI_XXAppStore) {
            binding.voucherGuideImage.visibility = View.GONE
        }
    }

    /**
     * Throws if voucherData, its data or its voucherId is null, so it needs bindVoucher's
     * assignments first.
     */
    fun requestDetail() {
        presenter = VoucherDetailPresenterImpl(this).apply {
            requestDetailData(pageType, voucherData?.data?.voucherId!!)
        }
    }

    /**
     * True only for a type-1 voucher with non-empty continueLoginDaysWording whose mapped status
     * is not 2. For example, type 1 with wording and status 1 gives true, while status 2 gives
     * false.
     */
    fun isContinueLoginVisible(): Boolean {
        val voucherData = voucherData!!
        if (voucherData.type != 1) {
            return false
        }
        val continueLoginDaysWording = voucherData.data.continueLoginDaysWording
        if (TextUtils.isEmpty(continueLoginDaysWording)
            || VoucherData.mapStatus(this.voucherData!!) == 2
        ) {
            return false
        }
        return true
    }

    fun bindVoucher(voucherData: VoucherData, pageType: Int) {
        this.voucherData = voucherData
        this.pageType = pageType

        // Reads the two fields assigned just above, so those assignments must stay before it.
        requestDetail()

        if (pageType == 2) {
            binding.voucherScrollView.layoutParams.height = DensityUtil.dp(context, 460f)
        }

        if (voucherData.data.style == 2) {
            binding.voucherBg.background =
                resources.getDrawable(R.drawable.bg_guobika_detail)
        } else {
            binding.voucherBg.background = resources.getDrawable(R.drawable.bg_voucher_detail)
        }

        binding.voucherName.text = voucherData.data.name

        // Status 1 hides the real amount: the RMB symbol with "?" is shown, and the tips show the
        // VIP minimum order text.
        if (VoucherData.mapStatus(voucherData) == 1) {
            binding.voucherAmount.setRMBSymbolSize(
                DensityUtil.dp(
                    binding.voucherAmount.context,
                    29f
                )
            )
            binding.voucherAmount.text =
                binding.voucherAmount.context.getString(R.string.price_with_rmb_symbol, "?")

            binding.voucherAmountTips.text =
                context.getString(R.string.voucher_vip_min_order_amount_text)
        } else {
            if (voucherData.data.style == 2) {
                // Style 2 shows the remaining balance. For example, amount 50 and usedAmount 12
                // give formatAmount(38) followed by " 余额".
                val amountStr =
                    MineGameItemData.formatAmount(voucherData.data.amount - voucherData.data.usedAmount)

                binding.voucherAmount.setRMBSymbolSize(
                    DensityUtil.dp(
                        binding.voucherAmount.context,
                        29f
                    )
                )

                // The 14dp suffix registered here is the same word appended to the text set below.
                binding.voucherAmount.setSpanAppendText(
                    DensityUtil.dp(
                        binding.voucherAmount.context,
                        14f
                    ), "余额"
                )

                binding.voucherAmount.text =
                    binding.voucherAmount.context.getString(R.string.price_with_rmb_symbol, amountStr) + " 余额"
            } else {
                binding.voucherAmount.setRMBSymbolSize(
                    DensityUtil.dp(
                        binding.voucherAmount.context,
                        29f
                    )
                )
                binding.voucherAmount.text =
                    binding.voucherAmount.context.getString(
                        R.string.price_with_rmb_symbol,
                        MoneyFormat.format(voucherData.data.amount.toDouble(), 2)
                    )

                // Only an exact 0 threshold counts as no threshold. Otherwise, for example, 100
                // becomes "满" plus MoneyFormat.format(100.0, 2) plus "元使用".
                if (voucherData.data.threshold == 0f) {
                    binding.voucherAmountTips.text = "无门槛"
                } else {
                    binding.voucherAmountTips.text = "满${
                        MoneyFormat.format(
                            voucherData.data.threshold.toDouble(),
                            2
                        )
                    }元使用"
                }
            }
        }
        // The text is chosen in this order: continue-login wording first. Next, for status 2 or an
        // empty useTimeDesc, a start-end range built from startTime and endTime, each scaled by
        // 1000 before formatting. Last, useTimeDesc itself.
        if (isContinueLoginVisible()) {
            binding.voucherUseTime.text = voucherData.data.continueLoginDaysWording
        } else if (VoucherData.mapStatus(voucherData) == 2
            || TextUtils.isEmpty(voucherData.data.useTimeDesc)
        ) {
            binding.voucherUseTime.text = context.getString(
                R.string.try_play_task_list_time_txt,
                TimeFormatter.format(voucherData.data.startTime * 1000L),
                TimeFormatter.format(voucherData.data.endTime * 1000L)
            )
        } else {
            binding.voucherUseTime.text = voucherData.data.useTimeDesc
        }

        // The download bar appears only on page type 1 with softData present. The callback keeps
        // the voucher so later clicks can report its game.
        if (voucherData.softData == null
            || pageType != 1
        ) {
            binding.bottomLayout.visibility = GONE
        } else {
            binding.bottomLayout.visibility = VISIBLE
            binding.voucherDetailDownload.setSoftData(voucherData.softData)
            binding.voucherDetailDownload.mDownloadClickCallback =
                DownloadCallback(
                    voucherData
                )
        }

        // Only upgradeStatus 1 shows the arrow; any other value hides it.
        if (voucherData.data.upgradeStatus == 1) {
            binding.voucherUpgradeArrow.visibility = View.VISIBLE
        } else {
            binding.voucherUpgradeArrow.visibility = View.GONE
        }
    }

    /**
     * Returns the scroll view whose height bindVoucher fixes on page type 2.
     */
    fun getScrollView(): NestedScrollView {
        return binding.voucherScrollView
    }

    override fun setSupportGame(supportGame: SupportGame?) {
        // A null supportGame or a gameCount of zero or less hides the grid and the link. It shows
        // supportGame.desc, or "暂无适用游戏" when the desc or the whole object is null.
        if (supportGame == null || supportGame.gameCount <= 0) {
            binding.voucherMoreGame.visibility = View.GONE
            binding.voucherDetailSupportGame?.visibility = View.GONE
            binding.voucherSupportGameDesc?.apply {
                text = supportGame?.desc ?: "暂无适用游戏"
                visibility = View.VISIBLE
            }

            return
        }

        binding.voucherSupportGameDesc.visibility = View.GONE

        // The link appears only above four games, matching the grid cap. For example, gameCount 9
        // gives "查看全部9款游戏".
        if (supportGame.gameCount <= 4) {
            binding.voucherMoreGame.visibility = View.GONE
        } else {
            binding.voucherMoreGame.visibility = View.VISIBLE
            binding.voucherMoreGame.text = "查看全部${supportGame.gameCount}款游戏"
            binding.voucherMoreGame.setOnClickListener(object :
                OnClickListener {
                override fun onClick(v: View) {
                    ActivityRouter.openVoucherSupportGameList(
                        voucherData!!.data.voucherId,
                        pageType
                    )

                    // Style 2 sends 2235, but only on page type 2. Other styles send 2204 with the
                    // voucher's name and desc on page type 2, and 1829 otherwise.
                    if (voucherData!!.data.style == 2) {
                        if (pageType == 2) {
                            Analytics.getInstance().builder().send(2235)
                        }
                    } else {
                        if (pageType == 2) {
                            Analytics.getInstance().builder()
                                .put("appName", voucherData!!.name)
                                .put("pkgName", voucherData!!.desc)
                                .send(2204)
                        } else
                            Analytics.getInstance().builder().send(1829)
                    }
                }
            })
        }

        binding.voucherDetailSupportGame?.visibility = View.VISIBLE
        binding.voucherDetailSupportGame?.overScrollMode = View.OVER_SCROLL_NEVER
        // isNestedScrollingEnabled exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.voucherDetailSupportGame?.isNestedScrollingEnabled = false
        }
        val softDatas = supportGame.games
        val gameGridList = ArrayList<GameInfo>()
        // At most four games are shown in the grid
        val loopCount = if (softDatas.size > 4) 4 else softDatas.size
        // Takes the first loopCount games: 7 games yield 4 and 2 yield 2. Each click opens that
        // game and logs 1829 with its name and package.
        for (i in 0 until loopCount) {
            val softData = softDatas[i]
            gameGridList.add(GameInfo().also { game ->
                game.setSoftData(softData)
                game.setClickListener(OnClickListener {
                    ActivityRouter.openGame(
                        context,
                        softData.base.appName,
                        softData.base.pkgName,
                        softData.id
                    )
                    Analytics.getInstance().builder()
                        .put("appName", softData.base.appName)
                        .put("pkgName", softData.base.pkgName)
                        .send(1829)
                })
            })
        }

        // A new adapter on each call replaces the grid's previous contents.
        val adapter = GameAdapter2(gameGridList)
        binding.voucherDetailSupportGame?.adapter = adapter
    }

    /**
     * Logs event 1828 for status 2002 with the download label and for status 2003 with the launch
     * label, and ignores other statuses. It reads softData without a null check, which holds
     * because bindVoucher attaches it only when softData is non-null.
     */
    private class DownloadCallback(private val voucherData: VoucherData) :
        DownloadProgressBar.DownloadClickCallback {
        override fun onAction(status: Int) {
            if (status == 2002) {
                Analytics.getInstance().builder().put("appName", voucherData.softData.base.appName)
                    .put("pkgName", voucherData.softData.base.pkgName)
                    .put("OperationType", "下载游戏")
                    .send(1828)
            } else if (status == 2003) {
                Analytics.getInstance().builder().put("appName", voucherData.softData.base.appName)
                    .put("pkgName", voucherData.softData.base.pkgName)
                    .put("OperationType", "启动游戏")
                    .send(1828)
            }
        }
    }

    /**
     * Ids are positions. getView ignores convertView and builds a new GameGridItem from the
     * application context for every row.
     */
    internal class GameAdapter2(private val items: List<GameInfo>) : BaseAdapter() {

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            val view = GameGridItem(ApplicationUtils.getContext())
            view.setData(items[position])
            return view
        }
    }
}
