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
        users.put(account, new NimUserInfo(extension));
    }
}
