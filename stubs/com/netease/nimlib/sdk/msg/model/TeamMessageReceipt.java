// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): the receipt of a team message,
// naming the message by its uuid.
package com.netease.nimlib.sdk.msg.model;

public class TeamMessageReceipt {

    private final String msgId;

    public TeamMessageReceipt(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }
}
