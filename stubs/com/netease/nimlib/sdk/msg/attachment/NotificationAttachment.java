// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): the attachment of a notification
// message (a team event), kept as the JSON that describes the event.
package com.netease.nimlib.sdk.msg.attachment;

public class NotificationAttachment implements MsgAttachment {

    private final String json;

    public NotificationAttachment(String json) {
        this.json = json;
    }

    @Override
    public String toJson() {
        return json;
    }
}
