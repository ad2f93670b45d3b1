package util

import android.content.Context
import router.ActivityRouter

/** Opens links from ads and banners: a web page in the app's browser screen, without a title. */
object JumpUtils {

    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        ActivityRouter.openUrl(context, "", url)
    }
}
