// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk), which is not served with these
// classes and needs NetEase's servers: an in-memory IM with the members the app calls.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

/** Entry to the IM's services; each service is one instance for the whole process. */
public final class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(MsgService.class, new MsgService());
        SERVICES.put(MsgServiceObserve.class, new MsgServiceObserve());
        SERVICES.put(TeamService.class, new TeamService());
        SERVICES.put(UserService.class, new UserService());
        NimSeed.load(getService(MsgService.class), getService(TeamService.class), getService(UserService.class));
    }

    private NIMClient() {
    }

    public static <T> T getService(Class<T> service) {
        Object instance = SERVICES.get(service);
        if (instance == null) {
            throw new IllegalArgumentException("no IM service " + service.getName());
        }
        return service.cast(instance);
    }
}
