package login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ll.llgame.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import event.LoginEvent;
import fb.UserInfoManager;
import org.greenrobot.eventbus.EventBus;

/**
 * Who is signed in, as the rest of the app hears it. Listeners hear every change of state
 * (LoginStateListener: 1 logged in, 2 logged out, 3 the user's data changed), and logins and
 * logouts are posted on the EventBus as LoginEvent.
 *
 * A login flow runs through the login pages: login/showLogin open the relay page
 * (LoginEmptyActivity), which opens the login page the user used last; a login page ends with
 * onLoginFinish, which hands its code to the relay; the relay settles the outcome with
 * setLoginResult, which answers the waiting LoginCallbacks (0 done, 1 failed, 2 cancelled).
 */
public final class LoginManager {
    private static final String PAGES = "com.ll.llgame.module.account.view.activity.";
    private static final String LOGIN_RELAY = PAGES + "LoginEmptyActivity";
    private static final String PHONE_BIND = PAGES + "GPPhoneBindActivity";

    private static final LoginManager INSTANCE = new LoginManager();

    private final List<LoginStateListener> listeners = new CopyOnWriteArrayList<>();
    private final List<LoginCallback> waiting = new ArrayList<>();
    private int channelId = -1;
    private int ignoreFlag;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void addListener(LoginStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LoginStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells the listeners that the state changed: 1 logged in, 2 logged out, 3 the user's data
     * changed. Logins (1) and logouts (2) are also posted as LoginEvent.
     */
    public void notifyLoginEvent(int state) {
        UserInfo user = UserInfoManager.getUserInfo();
        for (LoginStateListener listener : listeners) {
            listener.onLoginStateChanged(state);
            if (state != 2) {
                listener.onUserInfoChanged(state);
                listener.onBalanceChanged((int) user.getBalance());
            }
        }
        if (state == 1 || state == 2) {
            LoginEvent event = new LoginEvent();
            event.setLoginSuccess(state == 1);
            EventBus.getDefault().post(event);
        }
    }

    /** Makes sure someone is signed in: answers 0 at once if so, else opens the login pages. */
    public void login(Context context, LoginCallback callback) {
        if (UserInfoManager.getUserInfo().isLogined()) {
            if (callback != null) {
                callback.onLoginResult(0);
            }
            return;
        }
        showLogin(context, callback, false);
    }

    /**
     * Opens the login pages, even over a signed-in user (switching accounts). isFromAuth: the
     * login serves another app's authorisation request (AuthActivity), to which the relay returns.
     */
    public void showLogin(Context context, LoginCallback callback, boolean isFromAuth) {
        addLoginCallback(context, callback);
        context.startActivity(page(context, LOGIN_RELAY).putExtra("IS_FROM_AUTH", isFromAuth));
    }

    /**
     * A login page ends: code 1 when it finished (the relay checks whether someone is now signed
     * in), 2 when the user left it.
     */
    public static void onLoginFinish(Context context, int code, boolean isFromAuth) {
        context.startActivity(page(context, LOGIN_RELAY).putExtra("LOGIN_RESULT", code).putExtra("IS_FROM_AUTH", isFromAuth));
    }

    /** Answers the waiting callbacks with the outcome: 0 done, 1 failed, 2 cancelled. */
    public void setLoginResult(int result) {
        List<LoginCallback> answered = new ArrayList<>(waiting);
        waiting.clear();
        for (LoginCallback callback : answered) {
            callback.onLoginResult(result);
        }
    }

    /** The callback waits for the outcome of the next login or phone binding; context: the page that waits. */
    public void addLoginCallback(Context context, LoginCallback callback) {
        if (callback != null && !waiting.contains(callback)) {
            waiting.add(callback);
        }
    }

    /** Opens phone binding; the callback hears 0 once the phone is bound, 1 when the user left. */
    public void bindPhone(Context context, LoginCallback callback) {
        addLoginCallback(context, callback);
        context.startActivity(page(context, PHONE_BIND).putExtra("type", 1));
    }

    /** The app (channel) whose authorisation request is being served, -1 for none. */
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }

    /** How the user last left real-name verification: 0 verified, 1 went back, 2 it failed. */
    public void setIgnoreFlag(int flag) {
        this.ignoreFlag = flag;
    }

    private static Intent page(Context context, String activity) {
        Intent intent = new Intent().setClassName(context, activity);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
