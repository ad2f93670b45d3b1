package kc

import gc.DescriptionData
import gc.GuessYouLikeData
import gc.ParamData
import hc.IntroductionListener
import hi.FileSizeFormatter
import model.GameDetailTitleData
import net.NetResult
import g.NetCallback
import proto.ListRequest
import proto.ListResponse
import proto.SoftData
import request.NetworkExecutor

/**
 * The game's introduction dialog: its text and parameters from the game's record, and "猜你喜欢",
 * other games of the game's first category (call "gameList"), at most [GUESS_COUNT] of them.
 * Without a category, or when the call fails, the dialog comes without them.
 */
class IntroductionPresenter {
    private var listener: IntroductionListener? = null

    fun setListener(listener: IntroductionListener?): IntroductionPresenter {
        this.listener = listener
        return this
    }

    fun load(soft: SoftData) {
        val base = soft.base
        val text = if (base.description.isNotEmpty()) base.description else base.shortDesc
        val description = if (text.isNotEmpty()) DescriptionData(text) else null
        val param = ParamData(FileSizeFormatter.formatSize(base.size), base.versionName, "")
        if (soft.categorysCount == 0) {
            listener?.onIntroduction(description, param, null)
            return
        }
        val req = ListRequest.newBuilder().setCategoryId(soft.getCategorys(0).id).setStart(0)
            .setCount(GUESS_COUNT + 1).build()
        val sent = NetworkExecutor.execute(GAME_CALL, req, object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val games = (result.data as? ListResponse)?.softDataList.orEmpty()
                    .filter { it.id != soft.id }.take(GUESS_COUNT)
                val guess = if (games.isEmpty()) null else GuessYouLikeData(games, GameDetailTitleData(GUESS_TITLE))
                listener?.onIntroduction(description, param, guess)
            }

            override fun onFailure(result: NetResult) {
                listener?.onIntroduction(description, param, null)
            }
        })
        if (!sent) {
            listener?.onIntroduction(description, param, null)
        }
    }

    /** The dialog's page is gone: answers are dropped. */
    fun release() {
        listener = null
    }

    companion object {
        const val GAME_CALL = "gameList"
        const val GUESS_COUNT = 8
        const val GUESS_TITLE = "猜你喜欢"
    }
}
