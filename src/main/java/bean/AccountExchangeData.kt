package bean

import entity.GameItem
import proto.GoodsItem

/** The discover feed's account-trade card (view type 1022): its title, the goods count and some goods. */
class AccountExchangeData : GameItem() {
    var title: String? = null
    var titleImage: String? = null
    var count: Int? = null
    var goodsList: List<GoodsItem>? = null

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 1022
    }
}

/** One account for sale on the account-trade card. */
class ExchangeItemData {
    var goods: GoodsItem? = null
}
