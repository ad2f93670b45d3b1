package model

import entity.GameItem
import proto.UserMessage

/** A message row; its view type picks the holder (1 notification, 6 interaction, 8 like). */
class BaseMessageData(var data: UserMessage, private val viewType: Int) : GameItem() {
    override fun getViewType(): Int = viewType
}
