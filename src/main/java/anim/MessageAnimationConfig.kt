package anim

import android.view.View
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/** A message fades in when it is first drawn. */
class MessageAnimationConfig : BaseMultiItemFetchLoadAdapter.AnimationConfig {
    override fun onItemShown(itemView: View, position: Int) {
        itemView.alpha = 0f
        itemView.animate().alpha(1f).setDuration(DURATION).start()
    }

    companion object {
        const val DURATION = 200L
    }
}
