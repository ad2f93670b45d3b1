// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): the users' profiles in the IM, by
// account.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserService {

    private final Map<String, NimUserInfo> users = new HashMap<>();

    /** The account's profile, or null for an account the IM holds none for. */
    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    /** Sets the account's profile extension, as the app's server does. */
    public void updateUserInfo(String account, Map<String, Object> extension) {
        NimUserInfo old = users.get(account);
        users.put(account, old == null ? new NimUserInfo(account, null, null, extension)
                : new NimUserInfo(account, old.getName(), old.getAvatar(), extension));
    }

    /** The IM's own side: the app's server registers a user's profile. */
    public void saveUserInfo(NimUserInfo info) {
        users.put(info.getAccount(), info);
    }
}
