package auth

import com.ll.llgame.module.account.view.activity.AuthActivity
import fb.UserInfoManager
import g.NetCallback
import login.LoginManager
import net.NetResult
import proto.AccountProto
import proto.SessionRequest
import request.NetworkExecutor

/**
 * AuthManager.requestAuth: the signed-in user lets the app that asked (LoginManager's channel id)
 * sign in with this account. It takes AuthActivity's callback, so it enters the build with
 * AuthActivity. onCancel: no one is signed in (or the session expired), the user must log in.
 */
fun AuthManager.requestAuth(callback: AuthActivity.AuthCallback) {
    if (!UserInfoManager.getUserInfo().isLogined) {
        callback.onCancel()
        return
    }
    val request = SessionRequest.newBuilder().setChannelId(LoginManager.getInstance().channelId).build()
    val sent = NetworkExecutor.execute("authorizeApp", request, object : NetCallback {
        override fun onSuccess(result: NetResult) {
            val answer = result.data as? AccountProto
            if (answer != null && answer.resultCode == 0) callback.onSuccess() else onFailure(result)
        }

        override fun onFailure(result: NetResult) {
            if (result.code == NetResult.SESSION_EXPIRED) {
                callback.onCancel()
            } else {
                callback.onFailure((result.data as? AccountProto)?.errorMsg)
            }
        }
    })
    if (!sent) {
        callback.onFailure(null)
    }
}
