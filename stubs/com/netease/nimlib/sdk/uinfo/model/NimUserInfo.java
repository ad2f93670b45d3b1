// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): a user's profile in the IM; the
// extension holds what the app's server stores there (e.g. "monthCardInfo").
package com.netease.nimlib.sdk.uinfo.model;

import java.util.HashMap;
import java.util.Map;

public class NimUserInfo {

    private final String account;
    private final String name;
    private final String avatar;
    private final Map<String, Object> extensionMap;

    public NimUserInfo(Map<String, Object> extensionMap) {
        this(null, null, null, extensionMap);
    }

    public NimUserInfo(String account, String name, String avatar, Map<String, Object> extensionMap) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.extensionMap = extensionMap == null ? null : new HashMap<>(extensionMap);
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public Map<String, Object> getExtensionMap() {
        return extensionMap;
    }
}
