package callback

import android.Manifest
import com.garrofen.utils.permission.PermissionActivity
import com.ll.jiaoyi.R
import fb.ActivityTracker
import observer.ActivityObserverManager
import permissions.PermissionData
import permissionutil.PermissionUtils

/**
 * What a download started from the game-ad popups is handed with. The download engine tells it
 * when the task starts; the task's progress comes through DownloadManager's listeners.
 */
open class DefaultCallback {

    /**
     * While the phone-state or storage permission is missing, asks for them over the current
     * screen with the download's reason. The download goes on either way, as one started from a
     * download button does.
     */
    open fun onStart() {
        val denied = PermissionUtils.getDeniedPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = ActivityTracker.getCurrentActivity()
        // One request at a time: the popups' "download all" starts several tasks at once.
        if (denied.isEmpty() || activity == null || PermissionActivity.callback != null) {
            return
        }
        PermissionActivity.launch(activity, PermissionData(denied.toTypedArray(),
                activity.getString(R.string.permission_explain_content))) { _, _ ->
            ActivityObserverManager.getInstance().onPermissionChanged()
        }
    }
}

/** The callback of a task queued from the legend-game and game-list popups. */
class DownloadCallback : DefaultCallback()
