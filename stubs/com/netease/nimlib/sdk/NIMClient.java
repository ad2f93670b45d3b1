// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk), which is not served with these
// classes and needs NetEase's servers: an in-memory IM with the members the app calls.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

/** Entry to the IM's services; each service is one instance for the whole process. */
public final class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    /** The account this client is signed in to the IM under, or null. */
    private static volatile String currentAccount;

    static {
        SERVICES.put(MsgService.class, new MsgService());
        SERVICES.put(MsgServiceObserve.class, new MsgServiceObserve());
        SERVICES.put(TeamService.class, new TeamService());
        SERVICES.put(UserService.class, new UserService());
        NimSeed.load(getService(MsgService.class), getService(TeamService.class), getService(UserService.class));
    }

    private NIMClient() {
    }

    public static String getCurrentAccount() {
        return currentAccount;
    }

    /**
     * The IM's own side: the app's server signs this client in under the user's IM account when the
     * user logs in (the app holds no IM login of its own), with the profile the members see.
     */
    public static void signIn(NimUserInfo profile) {
        getService(UserService.class).saveUserInfo(profile);
        currentAccount = profile.getAccount();
    }

    public static <T> T getService(Class<T> service) {
        Object instance = SERVICES.get(service);
        if (instance == null) {
            throw new IllegalArgumentException("no IM service " + service.getName());
        }
        return service.cast(instance);
    }
}
