package common

import android.app.Activity
import android.content.Intent
import g.NetCallback
import hi.AppContext
import net.NetResult
import proto.AppApiProto
import proto.AppUpdateRequest
import request.NetworkExecutor
import util.ApplicationUtils

/**
 * Checks whether a newer app is out (the server compares the installed version) and opens the
 * update dialog for it; the mine tab's settings entrance shows a red dot while an update is allowed.
 */
object UpdateRedDotHelper {
    const val CALL_APP_UPDATE = "appUpdate"
    private const val UPDATE_DIALOG = "com.ll.llgame.view.activity.UpdateDialogActivity"

    /** Whether an update of the app is being downloaded. */
    @JvmStatic
    var isUpdating = false

    /** Told whether the check was answered (success) and the answer (an AppApiProto). */
    interface UpdateCallback {
        fun onResult(success: Boolean, updateResult: NetResult)
    }

    /** The settings entrance's red dot: shown while an update is allowed. */
    @JvmStatic
    fun hasRedDot(): Boolean = AppContext.isUpdateAllowed(ApplicationUtils.getContext())

    /** Asks the server; false when the call was not sent (no network). */
    @JvmStatic
    fun checkUpdate(callback: UpdateCallback): Boolean {
        val version = AppContext.getVersion(AppContext.get())
        return NetworkExecutor.execute(CALL_APP_UPDATE, AppUpdateRequest.newBuilder().setVersionName(version).build(),
            object : NetCallback {
                override fun onSuccess(result: NetResult) {
                    callback.onResult(true, result)
                }

                override fun onFailure(result: NetResult) {
                    callback.onResult(false, result)
                }
            })
    }

    val dialog = UpdateDialog()

    class UpdateDialog {
        /**
         * Opens the update dialog on the update the answer names; the dialog is opened by class
         * name, as the router opens screens, and reads the update from its pendingInfo.
         */
        fun showUpdate(activity: Activity, rsp: AppApiProto) {
            runCatching { Class.forName(UPDATE_DIALOG).getField("pendingInfo").set(null, rsp.appUpdateRes.info) }
            activity.startActivity(Intent().setClassName(activity, UPDATE_DIALOG))
        }
    }
}
