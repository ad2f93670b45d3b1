/*
 * Loads and acts on one goods detail for an AccountDetailView that is attached with attach and
 * dropped with release. loadData builds the rows from the goods answer and appends the VIP row and
 * the share rows. When jumpFrom is 1, it makes a second request for similar goods before the
 * callback gets the rows. It also keeps the goods for getGroupChatParams and refreshVipTips, which
 * give null or return early until it succeeds. Each request carries a host check built when it is
 * sent.
 */
package presentation

import android.view.View
import contract.AccountDetailView
import data.GoodsViewData
import g.HelpRequest
import g.PageHost
import item.GameItem
import loader.LoadDataCallback
import model.ShareChannelData
import model.ShareGroupChatParams
import org.json.JSONException
import org.json.JSONObject
import proto.AccountExchangeRes
import proto.GoodsItem
import router.ActivityRouter
import util.ToastUtils
import xb.AccountDetailShareTitleData
import xb.AccountDetailVipData
import xb.GoodsDetailRows
import xb.RecommendTitleData
import zb.ExchangeApi
import zb.ExchangeCallback
import com.ll.llgame.view.widget.share.ShareChannelLayout
import z2.EmptyViewBuilder

/**
 * The goods detail: the goods' rows, then its VIP rebate row, its share rows (when shown) and,
 * for goods on the market (jumpFrom 1), similar goods of the same game. It places the order, sends
 * counter-offers and reads the VIP rebate tips.
 */
class AccountDetailPresenter(
    private val showCounterOffer: Boolean,
    private val jumpFrom: Int,
    private val showShare: Boolean,
) {
    private var view: AccountDetailView? = null
    private var goods: GoodsItem? = null

    fun attach(view: AccountDetailView) {
        this.view = view
    }

    fun release() {
        view = null
    }

    /**
     * The check captures the view attached at send time and is true only while that same view is
     * still attached and alive, so a release or a new attach in between turns it false.
     */
    private fun host(): PageHost {
        val attached = view
        return PageHost { attached != null && view === attached && attached.isAlive }
    }

    fun loadData(allowDelistDialog: Boolean, goodsId: Long, cb: LoadDataCallback<GameItem>) {
        val answer = object : ExchangeCallback() {
            override fun onDone(res: AccountExchangeRes) {
                val item = res.goodsItem
                goods = item
                view?.onItemLoaded(item)
                val rows = ArrayList<GameItem>(GoodsDetailRows.of(item))
                (rows[0] as xb.AccountDetailItem).setCanCounterOffer(showCounterOffer && item.sellerInfo.type == 1)
                rows.add(AccountDetailVipData())
                if (showShare) {
                    rows.add(AccountDetailShareTitleData())
                    rows.add(ShareChannelData().setChannelClick(object : ShareChannelLayout.ShareChannelClickListener {
                        override fun onChannelSelected(channel: Int) {
                            // Channel 5 is the group chat, which needs the goods' share params
                            // instead of a plain channel share; the other channels go to
                            // onShareChannel.
                            if (channel == 5) {
                                view?.onGroupChatSelected(getGroupChatParams())
                            } else {
                                view?.onShareChannel(channel)
                            }
                        }
                    }))
                }
                // For market goods the callback waits on the similar-goods request, and
                // loadSimilar delivers the same rows whatever its outcome.
                if (jumpFrom == 1) {
                    loadSimilar(item, rows, cb)
                } else {
                    cb.onSuccess(rows)
                }
            }

            override fun onRefused(code: Int, message: String) {
                view?.setBottomLayoutVisibility(View.GONE)
                view?.onLoadError(message, code)
                cb.onError(EmptyViewBuilder.STATE_ERROR, message)
            }
        }
        // A false return means nothing was sent, so the loader gets onNetError instead of waiting
        // for an answer.
        if (!ExchangeApi.goodsDetail(goodsId, HelpRequest(answer, host()))) {
            cb.onNetError()
        }
    }

    private fun loadSimilar(item: GoodsItem, rows: ArrayList<GameItem>, cb: LoadDataCallback<GameItem>) {
        val answer = object : ExchangeCallback() {
            override fun onDone(res: AccountExchangeRes) {
                // The title and goods rows are added only when goods came back; the title shows
                // res.total from the answer, not the number of rows added.
                if (res.goodsCount > 0) {
                    rows.add(RecommendTitleData().setCount(res.total).setMoreClickListener {
                        ActivityRouter.jumpToGameExchange(item.softData.base.appName)
                    })
                    for (similar in res.goodsList) {
                        rows.add(GoodsViewData().setGoods(similar).setPageName("商品详情"))
                    }
                }
                cb.onSuccess(rows)
            }

            // A refused or unsent similar-goods request still shows the detail, just without
            // recommendations.
            override fun onRefused(code: Int, message: String) {
                cb.onSuccess(rows)
            }
        }
        if (!ExchangeApi.similarGoods(item.id, SIMILAR_COUNT, HelpRequest(answer, host()))) {
            cb.onSuccess(rows)
        }
    }

    /** The loaded goods as a group chat share; null before the goods are loaded. */
    fun getGroupChatParams(): ShareGroupChatParams? {
        val item = goods ?: return null
        return ShareGroupChatParams().apply {
            accountId = item.id
            accountIcon = item.softData.base.thumbnail.url
            accountName = item.title
            gameName = item.softData.base.appName
            // price is divided by 100, so 12345 becomes 123.45.
            reducePrice = item.price / 100.0
            consumePrice = item.account.consumeAmount
        }
    }

    fun confirmOrder(goodsId: Long) {
        val answer = object : ExchangeCallback() {
            override fun onDone(res: AccountExchangeRes) {
                view?.onBuyItem(res.buyItem)
            }

            override fun onRefused(code: Int, message: String) {
                view?.onLoadError(message, code)
            }
        }
        if (!ExchangeApi.createOrder(goodsId, HelpRequest(answer, host()))) {
            // An unsent order reports an empty message and code 0 through the same error path as a
            // refusal.
            view?.onLoadError("", 0)
        }
    }

    /** Offers price (fen) for the goods offerId. */
    fun commitCounterOffer(price: Long, offerId: Long) {
        val answer = object : ExchangeCallback() {
            override fun onDone(res: AccountExchangeRes) {
                ToastUtils.show("还价成功，请等待卖家回复")
            }

            override fun onRefused(code: Int, message: String) {
                view?.onLoadError(message, code)
            }
        }
        if (!ExchangeApi.counterOffer(offerId, price, HelpRequest(answer, host()))) {
            view?.onLoadError("", 0)
        }
    }

    fun refreshVipTips() {
        val item = goods ?: return
        val answer = object : ExchangeCallback() {
            override fun onDone(res: AccountExchangeRes) {
                // Malformed vipTips JSON counts as no tips rather than an error.
                val tips = try {
                    JSONObject(res.vipTips)
                } catch (e: JSONException) {
                    null
                }
                // Tips count as empty when parsing failed, the data array is missing, or it has no
                // entries; for example, {"data":[]} leads to onVipTipsEmpty.
                if (tips == null || (tips.optJSONArray("data")?.length() ?: 0) == 0) {
                    view?.onVipTipsEmpty()
                } else {
                    view?.onVipTipsLoaded(tips)
                }
            }

            override fun onRefused(code: Int, message: String) {
                view?.onVipTipsEmpty()
            }
        }
        if (!ExchangeApi.vipTips(item.id, HelpRequest(answer, host()))) {
            view?.onVipTipsEmpty()
        }
    }

    companion object {
        /** How many similar goods the detail shows. */
        const val SIMILAR_COUNT = 10
    }
}
