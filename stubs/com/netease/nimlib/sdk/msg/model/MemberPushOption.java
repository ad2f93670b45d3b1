// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): how a team message is pushed to
// chosen members, carried with the message.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberPushOption implements Serializable {

    private boolean forcePush;
    private ArrayList<String> forcePushList;

    public boolean isForcePush() {
        return forcePush;
    }

    public void setForcePush(boolean forcePush) {
        this.forcePush = forcePush;
    }

    public List<String> getForcePushList() {
        return forcePushList;
    }

    public void setForcePushList(List<String> forcePushList) {
        this.forcePushList = forcePushList == null ? null : new ArrayList<>(forcePushList);
    }
}
