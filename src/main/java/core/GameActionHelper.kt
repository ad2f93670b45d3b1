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

    /** Whether this APK carries the package of a game to offer on first start (AppConfig.apkTailPkgName). */
    fun isApkTailEnabled(): Boolean = !config.AppConfig.apkTailPkgName.isNullOrEmpty()

    companion object {
        private val shared by lazy { GameActionHelper() }

        /** The shared helper, as Kotlin callers read it. */
        @get:JvmName("sharedInstance")
        val instance: GameActionHelper
            get() = shared

        @JvmStatic
        fun getInstance(): GameActionHelper = shared
    }
}
