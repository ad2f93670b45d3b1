/*
 * Feeds the try-play card's game list to a RecyclerView: every row inflates the same item layout
 * into a HolderTryPlayGameItemView, and that holder's setData fills it with the game at its
 * position.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.module.main.view.widget.HolderTryPlayGameItemView
import model.HolderTryPlayGameItemData

/** The games of the feed's try-play card, one HolderTryPlayGameItemView each. */
class TryPlayGameAdapter(private val games: List<HolderTryPlayGameItemData>) :
    RecyclerView.Adapter<HolderTryPlayGameItemView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderTryPlayGameItemView =
        HolderTryPlayGameItemView(
            LayoutInflater.from(parent.context).inflate(R.layout.holder_try_play_game_list_item, parent, false)
        )

    override fun onBindViewHolder(holder: HolderTryPlayGameItemView, position: Int) {
        // All binding lives in the holder's setData.
        holder.setData(games[position])
    }

    override fun getItemCount(): Int = games.size
}
