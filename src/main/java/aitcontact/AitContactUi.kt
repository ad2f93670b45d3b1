package aitcontact

/** The @-picker as its rows reach it. */
interface AitContactUi {
    /** A member was picked (isSearch: from the search results). */
    fun onContactSelected(account: String, name: String, isSearch: Boolean)
}
