package rb

import android.view.ViewGroup
import helper.TextWidthHelper
import model.GameListItemData

/** Fills the row's tag line with the game's tags, as many as fit in the width. */
fun ViewGroup.clipView(data: GameListItemData, width: Int) {
    TextWidthHelper.fillTags(this, data, width)
}
