// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): a user's profile in the IM; the
// extension holds what the app's server stores there (e.g. "monthCardInfo").
package com.netease.nimlib.sdk.uinfo.model;

import java.util.HashMap;
import java.util.Map;

public class NimUserInfo {

    private final Map<String, Object> extensionMap;

    public NimUserInfo(Map<String, Object> extensionMap) {
        this.extensionMap = extensionMap == null ? null : new HashMap<>(extensionMap);
    }

    public Map<String, Object> getExtensionMap() {
        return extensionMap;
    }
}
