package aitcontact

import listitem.GameItem
import loader.LoadDataCallback

/** The @-picker's members: the group's, filed under their initials. */
interface AitContactPresenter {
    fun attachView(view: AitContactUi)

    /** The rows: "all members" for the group's owner and managers, then each letter and its members. */
    fun loadData(callback: LoadDataCallback<GameItem>)

    /** The row of the letter's heading; -1 when no member is filed under it. */
    fun getLetterPosition(letter: String): Int

    fun destroy()
}
