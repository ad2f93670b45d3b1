package model

import entity.GameItem
import proto.SoftData

/**
 * The discover feed's try-play card (view type 1021): its title (image or text), the coins to win
 * (rewardCount in hundredths) and the games to try, of which the card shows four.
 */
class HolderTryPlayGameData(
    private val title: String,
    private val titleImage: String,
    private val rewardCount: Long?,
    private val games: List<HolderTryPlayGameItemData>?
) : GameItem() {
    fun title(): String = title
    fun titleImage(): String = titleImage
    fun rewardCount(): Long? = rewardCount
    fun games(): List<HolderTryPlayGameItemData>? = games

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 1021
    }
}

/** One game of the try-play card: the game, its price and the discount its coins add to it. */
class HolderTryPlayGameItemData(private val item: Item?) : GameItem() {
    fun item(): Item? = item

    class Item(private val softData: SoftData, private val price: Double, private val discount: Double) {
        fun softData(): SoftData = softData
        fun price(): Double = price
        fun discount(): Double = discount
    }
}
