// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): tells the revoke observers which
// message was revoked.
package com.netease.nimlib.sdk.msg.model;

public class RevokeMsgNotification {

    private final IMMessage message;

    public RevokeMsgNotification(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }
}
