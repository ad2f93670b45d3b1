package preview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows the chat's in-game (SDK) views - red package covers and results, the big picture, the
 * picture picker - over the screen they were made on, filling its content area, until they close.
 */
class ImagePreviewHelper private constructor() {
    private val shown = ArrayList<View>()

    /** Puts the view over its screen's content; a view not made on a screen is not shown. */
    fun show(view: View) {
        val activity = activityOf(view.context) ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shown.add(view)
    }

    /** Takes the shown views off their screens (a view that closes calls this). */
    fun clear() {
        for (view in shown) {
            (view.parent as? ViewGroup)?.removeView(view)
        }
        shown.clear()
    }

    /** The same, when the screen showing them goes. */
    fun release() {
        clear()
    }

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    companion object {
        @JvmField
        val instance = ImagePreviewHelper()

        @JvmStatic
        fun getInstance(): ImagePreviewHelper = instance
    }
}
