package guess

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ll.jiaoyi.R
import com.ll.llgame.module.main.view.widget.HolderGuessULikeItemView
import entity.GameInfo
import proto.SoftData
import router.ActivityRouter

/** One game of the introduction dialog's "猜你喜欢": its icon, name and category; a tap opens its page. */
class GuessGameItemView(context: Context) {
    val view: View = LayoutInflater.from(context).inflate(R.layout.holder_guess_u_like_item, null, false)
    private val item = HolderGuessULikeItemView(view)

    fun bindData(game: SoftData) {
        item.bindGameItem(GameInfo(game).apply {
            clickListener = View.OnClickListener {
                ActivityRouter.jumpToGameDetail(it.context, game.base.appName, game.base.pkgName, game.id)
            }
        })
    }
}
