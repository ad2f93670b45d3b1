package core

import android.content.pm.ApplicationInfo
import hi.AppContext

/** Questions about the games on the device, asked by the main screen. */
class GameActionHelper private constructor() {

    /** Whether the user has installed any game: any non-system package other than this app. */
    fun hasInstalledGame(): Boolean {
        val context = AppContext.get() ?: return false
        val own = context.packageName
        return context.packageManager.getInstalledPackages(0).any { pkg ->
            val info = pkg.applicationInfo
            pkg.packageName != own && info != null && (info.flags and ApplicationInfo.FLAG_SYSTEM) == 0
        }
    }

    companion object {
        private val shared by lazy { GameActionHelper() }

        @JvmStatic
        fun getInstance(): GameActionHelper = shared
    }
}
