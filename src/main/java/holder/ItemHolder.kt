package holder

import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one view type of a multi-type list into the view holder it is given. The adapter makes
 * one per view holder by reflection, passing itself.
 */
abstract class ItemHolder<A, VH : RecyclerView.ViewHolder, T>(@JvmField val adapter: A) {

    abstract fun convert(holder: VH, data: T, position: Int, isScrolling: Boolean)
}
