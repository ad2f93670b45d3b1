package fb;

import android.util.Base64;

import com.ll.llgame.model.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import g.NetCallback;
import ji.LoginStore;
import log.Logger;
import login.LoginManager;
import net.NetResult;
import proto.AccountInfo;
import proto.AccountProto;
import proto.SessionRequest;
import request.NetworkExecutor;

/**
 * The signed-in user: kept in memory and in LoginStore, so that it survives a restart. Logged out,
 * the user is an empty UserInfo whose isLogined() is false. Its session key (UserInfo.loginKey)
 * travels with every call (request.NetworkExecutor).
 */
public final class UserInfoManager {
    private static final String TAG = "UserInfoManager";
    private static final String KEY_USER = "KEY_LOGIN_USER_INFO";

    private static UserInfo user;

    private UserInfoManager() {
    }

    /** Hears how refreshUserInfo ended. */
    public interface Listener {
        void onUserInfoChanged();

        default void onUserInfoError() {
        }
    }

    public static synchronized UserInfo getUserInfo() {
        if (user == null) {
            user = restore();
        }
        return user;
    }

    /** The user's id (uin), "" when logged out. */
    public static String getUserId() {
        UserInfo u = getUserInfo();
        return u.isLogined() ? String.valueOf(u.getUin()) : "";
    }

    /** The session key that calls carry, "" when logged out. */
    public static String getSessionKey() {
        UserInfo u = getUserInfo();
        return u.isLogined() ? u.getLoginKey() : "";
    }

    /**
     * Signs in the account the server answered with after a login or a registration. account: the
     * name the user typed, kept as the user name when the server gives none.
     */
    public static void saveAccountInfo(AccountInfo info, String account) {
        UserInfo u = new UserInfo();
        apply(info, u);
        if (u.getUserName().isEmpty() && account != null) {
            u.setUserName(account);
        }
        u.setLoginTime(System.currentTimeMillis());
        u.setLoginKey(info.getLoginKey());
        synchronized (UserInfoManager.class) {
            user = u;
        }
        save();
        LoginManager.getInstance().notifyLoginEvent(1);
    }

    /** Writes the user as it now stands to the store. */
    public static void save() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(getUserInfo());
        } catch (IOException e) {
            Logger.e(TAG, "user not saved: " + e);
            return;
        }
        LoginStore.putString(KEY_USER, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }

    /** Reads the user again from the server; the listener (may be null) hears how it went. */
    public static void refreshUserInfo(Listener listener) {
        if (!getUserInfo().isLogined()) {
            if (listener != null) {
                listener.onUserInfoError();
            }
            return;
        }
        boolean sent = NetworkExecutor.execute("userInfo", SessionRequest.getDefaultInstance(), new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                AccountProto answer = (AccountProto) result.data;
                if (answer == null || answer.getResultCode() != 0 || !getUserInfo().isLogined()) {
                    onFailure(result);
                    return;
                }
                apply(answer.getAccountInfo(), getUserInfo());
                save();
                LoginManager.getInstance().notifyLoginEvent(3);
                if (listener != null) {
                    listener.onUserInfoChanged();
                }
            }

            @Override
            public void onFailure(NetResult result) {
                Logger.e(TAG, "user info not read: " + result.code);
                if (listener != null) {
                    listener.onUserInfoError();
                }
            }
        });
        if (!sent && listener != null) {
            listener.onUserInfoError();
        }
    }

    /**
     * Logs the user out: the server closes the session, the stored user is removed and the
     * listeners hear state 2. Nothing happens when no one is logged in.
     */
    public static void logout() {
        if (!getUserInfo().isLogined()) {
            return;
        }
        NetworkExecutor.execute("logout", SessionRequest.getDefaultInstance(), new NetCallback() {
            @Override
            public void onResponse(NetResult result) {
                Logger.d(TAG, "session closed on the server: " + result.code);
            }
        });
        synchronized (UserInfoManager.class) {
            user = new UserInfo();
        }
        LoginStore.remove(KEY_USER);
        LoginManager.getInstance().notifyLoginEvent(2);
    }

    private static void apply(AccountInfo info, UserInfo u) {
        u.setUin(info.getUin());
        u.setUserName(info.getUserName());
        u.setNickName(info.getNickName());
        u.setPhoneNum(info.getPhoneNum());
        u.setHeadImgUrl(info.getHeadImgUrl());
        u.setRealName(info.getRealName());
        u.setRealId(info.getRealId());
        u.setSex(info.getSex());
        u.setBalance(info.getBalance());
        u.setRewardAmount(info.getRewardAmount());
        u.setWeChatNickName(info.getWechatNickName());
        u.setBoundWeChatType(info.getWechatNickName().isEmpty() ? 0 : 1);
    }

    private static UserInfo restore() {
        String saved = LoginStore.getString(KEY_USER, "");
        if (saved.isEmpty()) {
            return new UserInfo();
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)))) {
            return (UserInfo) in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            Logger.e(TAG, "stored user unreadable: " + e);
            return new UserInfo();
        }
    }
}
