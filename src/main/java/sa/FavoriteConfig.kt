package sa

/** The tabs of the favourites screen, in order: 0 accounts (小号), 1 posts, 2 questions, 3 strategies. */
object FavoriteConfig {
    @JvmField
    val TAB_TYPES = intArrayOf(0, 1, 2, 3)
}
