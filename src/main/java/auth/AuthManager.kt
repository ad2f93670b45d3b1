package auth

import event.LoginResultEvent
import fb.UserInfoManager
import g.NetCallback
import ji.LoginStore
import net.NetResult
import org.greenrobot.eventbus.EventBus
import proto.AccountProto
import proto.LoginRequest
import request.NetworkExecutor
import util.ToastUtils

/**
 * Signs the user in with the server: by account and password, or by phone and SMS code. A call
 * returns whether the request was sent; the outcome is posted as LoginResultEvent after the user
 * is stored (UserInfoManager), and a refusal shows the server's message. The screens pass
 * isFromAuth on to LoginManager.onLoginFinish themselves.
 */
object AuthManager {
    /** The login types LoginEmptyActivity reopens (LoginStore "LAST_LOGIN_TYPE"). */
    private const val LOGIN_TYPE_PASSWORD = 1
    private const val LOGIN_TYPE_PHONE = 2
    private const val TYPE_PHONE = "phone"
    /** The server's answer to a login of an account whose deregistration is pending: the screen asks. */
    private const val DEREGISTERING = 1035
    private val MOBILE = Regex("1\\d{10}")

    /** "phone" when the account typed is a mobile number, which signs in as the phone's user; else null. */
    @JvmStatic
    fun getRegisterType(account: String?): String? = if (account != null && MOBILE.matches(account)) TYPE_PHONE else null

    @JvmStatic
    fun login(account: String?, password: String?, isFromAuth: Boolean): Boolean =
        loginWithType(account, password, "", isFromAuth)

    @JvmStatic
    fun loginWithType(account: String?, password: String?, type: String?, isFromAuth: Boolean): Boolean {
        val request = LoginRequest.newBuilder().setUserName(account.orEmpty()).setPassword(password.orEmpty())
            .setAccountType(type.orEmpty()).build()
        return NetworkExecutor.execute("login", request, LoginAnswer(account.orEmpty(), LOGIN_TYPE_PASSWORD))
    }

    @JvmStatic
    fun loginByPhone(phone: String?, smsCode: String?, isFromAuth: Boolean): Boolean {
        val request = LoginRequest.newBuilder().setPhone(phone.orEmpty()).setSmsCode(smsCode.orEmpty()).build()
        return NetworkExecutor.execute("phoneLogin", request, LoginAnswer(phone.orEmpty(), LOGIN_TYPE_PHONE))
    }

    /** Stores the signed-in user and the account the login pages offer next time. */
    private class LoginAnswer(private val account: String, private val loginType: Int) : NetCallback {
        override fun onSuccess(result: NetResult) {
            val answer = result.data as? AccountProto
            if (answer == null || answer.resultCode != 0) {
                onFailure(result)
                return
            }
            LoginStore.putString(if (loginType == LOGIN_TYPE_PHONE) "PHONE_VERIFY_CODE_ACCOUNT" else "REGISTER_CUR_ACCOUNT", account)
            LoginStore.putInt("LAST_LOGIN_TYPE", loginType)
            UserInfoManager.saveAccountInfo(answer.accountInfo, account)
            EventBus.getDefault().post(LoginResultEvent(true, 0))
        }

        override fun onFailure(result: NetResult) {
            val answer = result.data as? AccountProto
            val code = answer?.resultCode ?: result.code
            if (code != DEREGISTERING) {
                ToastUtils.showToast(answer?.errorMsg?.takeIf { it.isNotEmpty() } ?: "网络异常，请稍后重试")
            }
            EventBus.getDefault().post(LoginResultEvent(false, code))
        }
    }
}
