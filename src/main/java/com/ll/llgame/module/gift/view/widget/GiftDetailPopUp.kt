/*
 * Shows a bottom sheet that describes one gift, picked from a list by index, and below it either a
 * redeem button or a game download panel. onCreate calls setupContent, which sets up a list
 * adapter whose single load call builds its rows with buildGiftItems. setupContent then chooses
 * the bottom area from the params' source, the gift's type and status, and any package path in the
 * passed soft data. When no path is available, checkGamePackage fetches the game's soft data over
 * the network and then either shows the download panel or keeps the bottom area hidden. The redeem
 * button logs the user in if needed and then calls redeemGift, which reports back through a
 * loading indicator, a toast or a tip dialog.
 */
package com.ll.llgame.module.gift.view.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.chat_lib.module.attar.view.AitContactView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ViewGiftDetailPopUpBinding
import com.ll.llgame.module.gift.adapter.GiftDetailAdapter
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.lxj.xpopup.core.BottomPopupView
import proto.ChatDataProto
import proto.GameListResponse
import proto.GiftData
import proto.SoftData
import manager.ActivityRouter
import fb.UserInfoManager
import login.LoginCallback as LoginCallback2
import login.LoginManager
import g.NetCallback
import net.NetResult
import util.DateUtils
import util.DensityUtil
import util.ToastUtils
import java.util.Date
import chat.RedeemApi
import chat.RedeemStrings
import request.GiftRequest
import model.GiftDetailParams
import model.GiftInfoItem
import model.StatTracker
import analytics.Analytics
import loader.LoadDataCallback
import loader.OnLoadDataListener
import loading.LoadingManager
import entity.GameItem
import z2.EmptyViewBuilder

/**
 * The params are fixed for the popup's lifetime. giftList, selectedIndex, source, softData and
 * gameId decide both the rows and the bottom area.
 */
class GiftDetailPopUp(private val giftDetailParams: GiftDetailParams, context: Context) : BottomPopupView(context) {
    /**
     * Stays null until addInnerContent inflates the layout, so every view access uses safe calls
     * and does nothing while it is null.
     */
    private var binding: ViewGiftDetailPopUpBinding? = null

    var callback: AitContactView.SelectCallback? = null

    /**
     * setupContent needs binding to be inflated already; if binding is still null here, each view
     * step inside setupContent is skipped.
     */
    override fun onCreate() {
        super.onCreate()
        setupContent()
    }

    /**
     * attachToRoot is true, so the inflated views are added to bottomPopupContainer at once.
     */
    override fun addInnerContent() {
        binding = ViewGiftDetailPopUpBinding.inflate(LayoutInflater.from(context),
                bottomPopupContainer, true)
    }

    /**
     * Returns an empty list when giftList is null or empty, or when selectedIndex is out of range
     * (for example index 3 with 3 gifts). Otherwise rows come in a fixed order: info item,
     * optional receive period, optional condition, content row, exchange period, optional use
     * method.
     */
    private fun buildGiftItems(): List<GameItem> {
        val itemDatas = ArrayList<GameItem>()
        val gifts = giftDetailParams.giftList
        if (gifts == null || gifts.isEmpty()) {
            return itemDatas
        }
        if (giftDetailParams.selectedIndex >= 0 && giftDetailParams.selectedIndex < giftDetailParams.giftList!!.size) {
            val gift = giftDetailParams.giftList!![giftDetailParams.selectedIndex]
            itemDatas.add(GiftInfoItem().apply { bind(gift, giftDetailParams.source, giftDetailParams.itemParam) })

            // The receive period row needs both an expire date and a receivable gift.
            if (gift.hasExpireDate() && gift.isReceivable()) {
                itemDatas.add(StatTracker().apply {
                    setTitle("领取期限")
                    // Start and end times are multiplied by 1000 because Date takes milliseconds
                    // (86400 becomes 86,400,000). The two formatted dates are joined with "至".
                    this.setContent(DateUtils.dateFormat.run {
                        format(Date(gift.receiveStartTime() * 1000L)) +
                                "至" + format(Date(
                                gift.receiveEndTime() * 1000L))
                    })
                })
            }

            if (!TextUtils.isEmpty(gift.conditionDesc)) {
                itemDatas.add(StatTracker().apply {
                    setTitle("领取条件")
                    setContent(gift.conditionDesc)
                })
            }

            // The content row is always added. Only its body depends on the source and the gift
            // type.
            itemDatas.add(StatTracker().apply {
                setTitle("领取内容")
                // With source 2, or any gift type other than 3, the row shows the description
                // expanded. Only type 3 with another source lists every gift of giftList as
                // sub-items, the selected one included.
                if (giftDetailParams.source == 2) {
                    setContent(gift.description)
                    setExpanded(true)
                } else {
                    if (gift.getType() != 3) {
                        setContent(gift.description)
                        setExpanded(true)
                    } else {
                        // The list is set first, so the non-null assertion on getItems reads the
                        // list that was just created.
                        setItems(ArrayList())
                        this.getItems()!!.addAll(giftDetailParams.giftList!!)
                    }
                }
            })

            // Added unconditionally, unlike the receive period row, so every valid gift shows its
            // exchange period.
            itemDatas.add(StatTracker().apply {
                setTitle("兑换期限")
                this.setContent(DateUtils.dateFormat.run {
                    format(Date(gift.exchangeStartTime() * 1000L)) +
                            "至" + format(Date(
                            gift.exchangeEndTime() * 1000L))
                })
            })

            if (!TextUtils.isEmpty(gift.useMethod)) {
                itemDatas.add(StatTracker().apply {
                    setTitle("使用方法")
                    setContent(gift.useMethod)
                })
            }
        }
        return itemDatas
    }

    /**
     * Default state with the bottom area hidden and only 15dp of list bottom padding.
     * showDownloadPanel later replaces this with 80dp when it shows the bottom area.
     */
    private fun resetLayout() {
        binding?.also {
            it.giftDetailList?.also { list ->
                list.setPadding(0, 0, 0, DensityUtil.dp2px(context, 15f))
            }

            it.bottomLayout?.also { layout ->
                layout.visibility = GONE
            }
        }
    }

    private fun setupContent() {
        binding?.also {
            it.giftDetailList?.also { list ->
                list.layoutManager = LinearLayoutManager(context)
            }
        }
        // Refresh and load-more are off, so onLoadData hands over the complete row list from
        // buildGiftItems in one call.
        val adapter = GiftDetailAdapter().apply {
            setEmptyViewBuilder(EmptyViewBuilder().apply { setContext(this@GiftDetailPopUp.context) })
            setRefreshEnabled(false)
            setLoadMoreEnabled(false)
            setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(page: Int, pageSize: Int, loadCallback: LoadDataCallback<GameItem>) {
                    loadCallback.onSuccess(buildGiftItems())
                }
            })
        }
        binding?.also {
            it.giftDetailList?.also { list ->
                list.adapter = adapter
            }
        }
        binding?.also {
            it.giftDetailList?.also { list ->
                list.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // The first row gets 20dp on top, the last gets 10dp below, and every
                        // other row gets 25dp below. With a single row only the position-0 branch
                        // runs, so it gets no bottom gap. itemCount is read at layout time, so it
                        // follows the loaded list.
                        val position = parent.getChildAdapterPosition(view)
                        if (position == 0) {
                            outRect.top = DensityUtil.dp2px(context, 20f)
                        } else if (position == adapter.itemCount - 1) {
                            outRect.bottom = DensityUtil.dp2px(context, 10f)
                        } else {
                            outRect.bottom = DensityUtil.dp2px(context, 25f)
                        }
                    }
                })
            }
        }
        // Only source 1 can show a bottom area. Any other source stops here with it hidden.
        if (giftDetailParams.source != 1) {
            resetLayout()
            return
        }

        // Same index bounds check as buildGiftItems. An invalid index leaves the bottom area
        // hidden.
        if (giftDetailParams.giftList == null || giftDetailParams.selectedIndex < 0 || giftDetailParams.selectedIndex >= giftDetailParams.giftList!!.size) {
            resetLayout()
            return
        }
        val gift = giftDetailParams.giftList!![giftDetailParams.selectedIndex]
        // Start from the hidden state. The branches below make the bottom area visible only when
        // they have something to show, and checkGamePackage may leave it hidden.
        resetLayout()
        // Type 4 with status 3 shows only the exchange button, with its own tip text and a click
        // listener that redeems. The download button stays hidden.
        if (gift.getType() == 4 && gift.status() == 3) {
            binding?.also {
                it.bottomLayout?.also { layout ->
                    layout.visibility = VISIBLE
                }
            }
            binding?.also {
                it.goToExchange?.also { btn ->
                    btn.visibility = VISIBLE
                }
            }
            binding?.also {
                it.downloadButton?.also { btn ->
                    btn.visibility = GONE
                }
            }
            binding?.also {
                it.flowButtonTip?.also { tip ->
                    tip.text = "礼包请前往活跃度兑换商城领取"
                }
            }

            binding?.also {
                it.goToExchange?.also { btn ->
                    btn.setOnClickListener(JumpClickListener(this, gift))
                }
            }
        } else {
            // A normal or speed-up package path in the passed soft data shows the panel right
            // away. softData is passed as null here because onShow binds giftDetailParams.softData
            // to the button. Without either path, checkGamePackage fetches the data.
            if (giftDetailParams.softData != null &&
                !TextUtils.isEmpty(giftDetailParams.softData!!.base.packageFile.path)) {
                // 下载直接显示
                showDownloadPanel(gift, null)
            } else if (giftDetailParams.softData != null &&
                    !TextUtils.isEmpty(
                            giftDetailParams.softData!!.base.speedUpPackageFile.path)) {
                showDownloadPanel(gift, null)
            } else {
                checkGamePackage(gift)
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it keeps an explicit popup reference. A
     * logged-in user redeems at once. Otherwise login starts, and only result code 0 leads to
     * redeeming; any other code does nothing.
     */
    private class JumpClickListener constructor(
            val popup: GiftDetailPopUp, val giftData: GiftData): View.OnClickListener {

        override fun onClick(view: View?) {
            if (UserInfoManager.getUserInfo().isLogined()) {
                popup.redeemGift(giftData.giftId)
            } else {
                LoginManager.getInstance().login(popup.context, object : LoginCallback2 {
                    override fun onLoginResult(code: Int) {
                        when (code) {
                            0 ->
                                popup.redeemGift(giftData.giftId)
                        }
                    }
                })
            }
        }
    }

    /**
     * The loading indicator is shown before the call. If redeem returns false, meaning the request
     * was not sent, this method hides the indicator and shows the no-network toast. Otherwise the
     * callbacks hide it.
     */
    private fun redeemGift(giftId : Long) {
        LoadingManager.getInstance().showLoading("前往中...")
        if (!RedeemApi.redeem(giftId, 0L, object : NetCallback {
            //  兑换失败显示
            override fun onFailure(result: NetResult?) {
                LoadingManager.getInstance().hideLoading()
                if (result?.data == null) {
                    return
                }
                val response = result.data as ChatDataProto
                if (!TextUtils.isEmpty(response.message())) {
                    ToastUtils.showToast(response.message())
                }
            }

            // Null data or a nonzero resultCode goes to onFailure. resultCode 0 opens a tip dialog
            // built from redeemSuccessFormat, with the amount first and the gift id second.
            override fun onSuccess(result: NetResult?) {
                if (result?.data == null) {
                    onFailure(result)
                    return
                }
                LoadingManager.getInstance().hideLoading()
                val response = result.data as ChatDataProto
                if (response.resultCode() == 0) {
                    val res = response.enterResponse()
                    ActivityRouter.showTipDialog(
                        context, "",
                        String.format(RedeemStrings.redeemSuccessFormat.get(), res.amount().toString(), giftId.toString())
                    )
                } else {
                    onFailure(result)
                }
            }

            override fun onProgress(progress: Int, total: Int) {
            }
        })) {
            //  请求接口失败的情况
            LoadingManager.getInstance().hideLoading()
            ToastUtils.showToastRes(R.string.chat_no_net)
        }
    }

    /**
     * Looks up the game by giftDetailParams.gameId. Every failure path ends in resetLayout:
     * request not sent, null data, nonzero result, no entries, or no package path.
     */
    private fun checkGamePackage(giftData: GiftData) {
        val isSuccess = GiftRequest.request("", giftDetailParams.gameId, object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val data = result.data ?: run {
                    onFailure(result)
                    return@onSuccess
                }
                val res: GameListResponse = data as GameListResponse
                val dataList = res.softDataList()
                if (res.resultCode() != 0 || dataList == null) {
                    onFailure(result)
                    return
                }
                if (dataList.secondaryCount() <= 0 && dataList.primaryCount() <= 0) {
                    onFailure(result)
                    return
                }
                //  获取游戏信息
                val softData = if (dataList.primaryCount() > 0) dataList.primaryAt(0) else dataList.secondaryAt(
                    0)
                if (softData == null) {
                    onFailure(result)
                    return
                }
                // At least one of the two package paths must be non-empty, the same rule
                // setupContent applies to the passed soft data.
                if (TextUtils.isEmpty(softData.base.packageFile.path) &&
                    TextUtils.isEmpty(softData.base.speedUpPackageFile.path)) {
                    onFailure(result)
                    return
                }
                showDownloadPanel(giftData, softData)
                return
            }

            override fun onFailure(result: NetResult) {
                resetLayout()
            }

            override fun onProgress(progress: Int, total: Int) {
            }
        })
        if (!isSuccess) {
            resetLayout()
        }
    }

    /**
     * A non-null softData comes from checkGamePackage and is bound to the download button here. A
     * null softData means the params' data, which onShow binds. Then the bottom area, the download
     * button and the tip are shown, and the exchange button is hidden.
     */
    private fun showDownloadPanel(giftData: GiftData, softData: SoftData?) {
        if (softData != null) {
            binding?.also {
                it.downloadButton?.also { btn ->
                    btn.setDefaultSpeed(true)
                }
            }

            binding?.also {
                it.downloadButton?.also { btn ->
                    btn.bindSoftDataWithInfo(softData)
                }
            }
        }

        binding?.also {
            it.bottomLayout?.also { btn ->
                btn.visibility = VISIBLE
            }
        }
        binding?.also {
            it.goToExchange?.also { btn ->
                btn.visibility = GONE
            }
        }
        binding?.also {
            it.downloadButton?.also { btn ->
                btn.visibility = VISIBLE
            }
        }
        binding?.also {
            it.flowButtonTip?.also { tip ->
                tip.text = context.resources.getString(R.string.game_gift_get_desc)
            }
        }

        binding?.also {
            it.downloadButton?.also { btn ->
                btn.setMDownloadClickCallback { action ->
                    val aciton = when (action) {
                        2002 -> "下载游戏"
                        2003 -> "启动游戏"
                        else -> ""
                    }

                    if (aciton == "") {
                        return@setMDownloadClickCallback
                    }
                    // The page parameter is chosen only by whether source is 2.
                    val des = if (giftDetailParams.source == 2) "我的礼包页" else "游戏详情页"
                    Analytics.getInstance()
                        .newBuilder()
                        .param("appName", giftData.gameInfo.base.appName())
                        .param("pkgName", giftData.gameInfo.base.pkgName())
                        .param("page", des)
                        .param("OperationType", aciton)
                        .report(1833)
                }
            }
        }

        // Replaces the 15dp padding from resetLayout while the bottom area is visible.
        binding?.also {
            it.giftDetailList?.also { list ->
                list.setPadding(0, 0, 0, DensityUtil.dp2px(context, 80f))
            }
        }
    }

    /**
     * Caps the sheet at 85% of the screen height, for example 1700px on a 2000px screen.
     */
    override fun getMaxHeight(): Int {
        return (DensityUtil.screenHeight() * 0.85).toInt()
    }

    /**
     * Binds the params' softData on every show whenever it is non-null, even when setupContent
     * left the bottom area hidden for a source other than 1.
     */
    override fun onShow() {
        super.onShow()
        if (giftDetailParams.softData != null) {
            binding?.also {
                it.downloadButton?.also { btn ->
                    btn.setDefaultSpeed(true)
                }
            }

            binding?.also {
                it.downloadButton?.also { btn ->
                    btn.bindSoftDataWithInfo(giftDetailParams.softData)
                }
            }
        }
    }
}
