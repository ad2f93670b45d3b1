// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): a session of the recent-contact list,
// with its unread count and its latest message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Here RecentContact is a class built directly from its four fields; in the NetEase NIM SDK it is
 * an interface, and only the SDK supplies instances.
 */
public class RecentContact {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final int unreadCount;
    private final IMMessage lastMessage;

    public RecentContact(String contactId, SessionTypeEnum sessionType, int unreadCount, IMMessage lastMessage) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getContent() {
        return lastMessage == null ? null : lastMessage.getContent();
    }

    public String getFromAccount() {
        return lastMessage == null ? null : lastMessage.getFromAccount();
    }

    public long getTime() {
        return lastMessage == null ? 0 : lastMessage.getTime();
    }

    public IMMessage getLastMessage() {
        return lastMessage;
    }
}
