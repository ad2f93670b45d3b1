package model

import entity.GameItem

/**
 * A section title of the game detail's lists and dialogs, with its optional entrances, margins
 * (px; 0 for the default) and background colour (0 for none).
 */
class GameDetailTitleData(var title: String = "") : GameItem() {
    var leftEntrance: String = ""
    var rightEntrance: String = ""
    var topMargin: Int = 0
    var bottomMargin: Int = 0
    var backgroundColor: Int = 0

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 1
    }
}
