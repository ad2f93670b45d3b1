package model

import entity.GameItem
import proto.BannerItem

/** The discover feed's topic card (view type 1020): a title as an image or text, above its item. */
class HolderTopicData(
    private val title: String,
    private val imageUrl: String,
    private val item: BannerItem?
) : GameItem() {
    fun title(): String = title
    fun imageUrl(): String = imageUrl
    /** What a tap launches; its title is the card's text. */
    fun item(): BannerItem? = item

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 1020
    }
}
