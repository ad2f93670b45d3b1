package reservation

import android.content.Context
import event.ReservationChangeEvent
import event.ReservationSuccessEvent
import event.WishSuccessEvent
import fb.ActivityTracker
import fb.UserInfoManager
import g.NetCallback
import hi.AppContext
import ji.LoginStore
import log.Logger
import login.LoginManager
import login.LoginStateListener
import net.NetResult
import org.greenrobot.eventbus.EventBus
import proto.AddWishRequest
import proto.AddWishResponse
import proto.ApplyGameRequest
import proto.ApplyGameResponse
import proto.ReserveGameRequest
import proto.ReserveGameResponse
import proto.ReservedIdsRequest
import proto.ReservedIdsResponse
import qb.RefreshMineGameEvent
import request.NetworkExecutor
import util.ToastUtils
import zf.ConfirmDialogBuilder

/**
 * The signed-in user's reservations and wishes (ReservationInfo ids): which games are reserved,
 * reserving one (after a login if needed), wishing for one, and asking for a game the app does not
 * have. Results go out as ReservationSuccessEvent, WishSuccessEvent and ReservationChangeEvent.
 */
class ApplyGameHelper private constructor() : LoginStateListener {

    /** The answer of apply: RESULT_SUCCESS when the game is reserved, else RESULT_FAILED. */
    interface Callback {
        fun onApplyResult(result: Int)
    }

    /** Asking for a game the app does not have yet. */
    inner class Api {
        /** Sends the game's name and the user's contact; false when not sent (no network). */
        fun submit(gameName: String, contact: String): Boolean {
            val sent = NetworkExecutor.execute(CALL_APPLY_GAME,
                ApplyGameRequest.newBuilder().setGameName(gameName).setContact(contact).build(),
                object : NetCallback {
                    override fun onSuccess(result: NetResult) {
                        // The search page offers this contact again for the next application.
                        LoginStore.putString("KEY_APPLY_GAME_LATEST_CONTACT", contact)
                        ToastUtils.show("提交成功，我们会尽快上架该游戏")
                    }

                    override fun onFailure(result: NetResult) {
                        ToastUtils.show(errorText(result, (result.data as? ApplyGameResponse)?.errorMsg))
                    }
                })
            if (!sent) {
                ToastUtils.show(NO_NET)
            }
            return sent
        }
    }

    val api = Api()

    private val reservedIds = HashSet<Long>()
    private val wishIds = HashSet<Long>()

    /** Reminders of reserved games that came out, still to be counted in the next reminder. */
    var remindNum: Int
        get() = LoginStore.getInt(KEY_REMIND_NUM, 0)
        set(value) = LoginStore.putInt(KEY_REMIND_NUM, maxOf(value, 0))

    init {
        LoginManager.getInstance().addListener(this)
        if (UserInfoManager.getUserInfo().isLogined) {
            refresh()
        }
    }

    override fun onLoginStateChanged(state: Int) {
        // 1 signed in: the new user's reservations are read; 2 signed out: none are known.
        localChanges++
        reservedIds.clear()
        wishIds.clear()
        if (state == 1) {
            refresh()
        }
        EventBus.getDefault().post(ReservationChangeEvent())
    }

    /** Reads the user's reservations and wishes from the server. */
    fun refresh(): Boolean {
        val changesAtSend = localChanges
        return NetworkExecutor.execute(CALL_RESERVED_IDS, ReservedIdsRequest.getDefaultInstance(), object : NetCallback {
            override fun onSuccess(result: NetResult) {
                // A reservation or wish made while this was under way may be missing from the
                // answer: ask again rather than lose it.
                if (changesAtSend != localChanges) {
                    if (UserInfoManager.getUserInfo().isLogined) {
                        refresh()
                    }
                    return
                }
                val answer = result.data as ReservedIdsResponse
                reservedIds.clear()
                reservedIds.addAll(answer.reservationIdList)
                wishIds.clear()
                wishIds.addAll(answer.wishIdList)
                EventBus.getDefault().post(ReservationChangeEvent())
            }
        })
    }

    fun isReserved(id: Long): Boolean = reservedIds.contains(id)

    /** Reservations, wishes and login changes made here so far, so that a list read before one of them is not kept. */
    private var localChanges = 0

    fun isWished(id: Long): Boolean = wishIds.contains(id)

    /** Reserves the game of reservation id; showTip: the reserved tip shows after it. */
    fun reserve(id: Long, showTip: Boolean, gameId: Long) {
        apply(id, showTip, gameId, null)
    }

    /**
     * Reserves the game of reservation id, signing the user in first; the callback gets
     * RESULT_SUCCESS or RESULT_FAILED (also when the login was left).
     */
    fun apply(id: Long, showTip: Boolean, gameId: Long, callback: Callback?) {
        whenLoggedIn(callback) {
            val sent = NetworkExecutor.execute(CALL_RESERVE,
                ReserveGameRequest.newBuilder().setReservationId(id).setGameId(gameId).build(),
                object : NetCallback {
                    override fun onSuccess(result: NetResult) {
                        localChanges++
                        reservedIds.add(id)
                        EventBus.getDefault().post(ReservationSuccessEvent(id))
                        EventBus.getDefault().post(ReservationChangeEvent())
                        EventBus.getDefault().post(RefreshMineGameEvent())
                        if (showTip) {
                            showReservedTip(id, "预约成功", "", gameId)
                        } else {
                            ToastUtils.show("预约成功")
                        }
                        callback?.onApplyResult(RESULT_SUCCESS)
                    }

                    override fun onFailure(result: NetResult) {
                        ToastUtils.show(errorText(result, (result.data as? ReserveGameResponse)?.errorMsg))
                        callback?.onApplyResult(RESULT_FAILED)
                    }
                })
            if (!sent) {
                ToastUtils.show(NO_NET)
                callback?.onApplyResult(RESULT_FAILED)
            }
        }
    }

    /** Tells the user the game is reserved and that they will hear when it comes out. */
    fun showReservedTip(id: Long, title: String, appName: String, gameId: Long) {
        Logger.d(TAG, "reserved tip of reservation $id, game $gameId")
        val builder = ConfirmDialogBuilder()
        builder.setTitle(title)
        val name = if (appName.isEmpty()) "游戏" else "《$appName》"
        builder.setMessage(name + "上线后，我们会第一时间通知您")
        builder.setPositiveText("我知道了")
        builder.singleButton = true
        builder.setListener(object : ConfirmDialogBuilder.DialogButtonListener {
            override fun onPositiveClick(dialog: android.app.Dialog, context: Context) {
                dialog.dismiss()
            }

            override fun onNegativeClick(dialog: android.app.Dialog, context: Context) {
                dialog.dismiss()
            }
        })
        val activity = ActivityTracker.getCurrentActivity()
        if (activity != null && !activity.isFinishing) {
            builder.create(activity).show()
        } else {
            ToastUtils.show(name + "已预约")
        }
    }

    /** Wishes for the game of reservation id (type: the reservation's type), signing in first. */
    fun addWish(id: Long, type: Int) {
        whenLoggedIn(null) {
            val sent = NetworkExecutor.execute(CALL_ADD_WISH, AddWishRequest.newBuilder().setId(id).setType(type).build(),
                object : NetCallback {
                    override fun onSuccess(result: NetResult) {
                        localChanges++
                        wishIds.add(id)
                        ToastUtils.show("已加入心愿单")
                        EventBus.getDefault().post(WishSuccessEvent(id))
                        EventBus.getDefault().post(ReservationChangeEvent())
                    }

                    override fun onFailure(result: NetResult) {
                        ToastUtils.show(errorText(result, (result.data as? AddWishResponse)?.errorMsg))
                    }
                })
            if (!sent) {
                ToastUtils.show(NO_NET)
            }
        }
    }

    private fun whenLoggedIn(callback: Callback?, action: () -> Unit) {
        if (UserInfoManager.getUserInfo().isLogined) {
            action()
            return
        }
        val context: Context = ActivityTracker.getCurrentActivity() ?: AppContext.get()
        LoginManager.getInstance().login(context) { code ->
            if (code == 0 && UserInfoManager.getUserInfo().isLogined) {
                action()
            } else {
                callback?.onApplyResult(RESULT_FAILED)
            }
        }
    }

    private fun errorText(result: NetResult, message: String?): String {
        return if (message.isNullOrEmpty()) "操作失败（" + result.code + "）" else message
    }

    companion object {
        private const val TAG = "ApplyGameHelper"
        const val CALL_RESERVE = "reserveGame"
        const val CALL_RESERVED_IDS = "reservedIds"
        const val CALL_ADD_WISH = "addWish"
        const val CALL_APPLY_GAME = "applyGame"
        const val RESULT_SUCCESS = 1
        const val RESULT_FAILED = 0
        private const val KEY_REMIND_NUM = "KEY_RESERVATION_REMIND_NUM"
        private const val NO_NET = "网络不可用，请检查网络后重试"

        @JvmStatic
        val INSTANCE: ApplyGameHelper by lazy { ApplyGameHelper() }

        @JvmStatic
        fun getInstance(): ApplyGameHelper = INSTANCE
    }
}
