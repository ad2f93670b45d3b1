package observer

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import hi.AppContext
import log.Logger

/**
 * Follows the app's screens as they resume and pause, and the grant state of the permissions the
 * app asks for. It starts once the user has accepted the privacy policy (init); from then on a
 * screen that resumes after the user changed a permission elsewhere (the system settings), or an
 * in-app permission request that ends (onPermissionChanged / refresh), logs what changed.
 */
class ActivityObserverManager private constructor() {
    private var started = false
    private var grants: Map<String, Boolean> = emptyMap()

    /** The screen on top while the app is in front; null while none is resumed. */
    var resumedActivity: Activity? = null
        private set

    fun init() {
        started = true
        grants = readGrants()
    }

    fun onActivityResume(activity: Activity) {
        resumedActivity = activity
        if (started) {
            onPermissionChanged()
        }
    }

    fun onActivityPause(activity: Activity) {
        if (resumedActivity === activity) {
            resumedActivity = null
        }
    }

    /** Reads the grants again and logs each permission whose state differs from the last read. */
    fun onPermissionChanged() {
        val now = readGrants()
        for ((permission, granted) in now) {
            val before = grants[permission]
            if (before != null && before != granted) {
                Logger.info(TAG, "$permission ${if (granted) "granted" else "revoked"}")
            }
        }
        grants = now
    }

    fun refresh() {
        onPermissionChanged()
    }

    private fun readGrants(): Map<String, Boolean> {
        val context = AppContext.getContext() ?: return emptyMap()
        val info: PackageInfo = try {
            if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.getPackageInfo(context.packageName,
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong()))
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return emptyMap()
        }
        return (info.requestedPermissions ?: emptyArray()).associateWith {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {
        private const val TAG = "ActivityObserver"
        private val instance = ActivityObserverManager()

        @JvmStatic
        fun getInstance(): ActivityObserverManager = instance
    }
}
