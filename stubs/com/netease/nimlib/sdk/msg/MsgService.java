// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): the message store of the in-memory
// IM. It is at once the server's history and this client's local store, so a history pull and a
// local save read and write the same messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MsgService {

    /** Passed to setChattingAccount when no session is open. */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "none";

    private static final int OK = 200;

    private final List<IMMessage> messages = new ArrayList<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private String chatting = key(MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    private MsgAttachmentParser parser;

    /**
     * The anchor's session, read from the anchor's time towards newer (up to toTime, 0 for no end)
     * or older (down to toTime) messages, nearest first, at most limit of them, of the given types.
     * The store is the local one too, so persisting the pulled messages adds nothing.
     */
    public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
            QueryDirectionEnum direction, MsgTypeEnum[] types, boolean persist, boolean persistClear) {
        boolean newer = direction == QueryDirectionEnum.QUERY_NEW;
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messages) {
            long time = message.getTime();
            boolean inRange = newer ? time >= anchor.getTime() && (toTime == 0 || time <= toTime)
                    : time <= anchor.getTime() && time >= toTime;
            if (inRange && !message.isTheSame(anchor) && inSession(message, anchor.getSessionId(), anchor.getSessionType())
                    && (types == null || Arrays.asList(types).contains(message.getMsgType()))) {
                found.add(message);
            }
        }
        Comparator<IMMessage> byTime = Comparator.comparingLong(IMMessage::getTime);
        found.sort(newer ? byTime : byTime.reversed());
        return new InvocationFuture<>(OK, new ArrayList<>(found.subList(0, Math.min(limit, found.size()))), null);
    }

    /** The session open on screen: what arrives for it is read at once and not counted unread. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chatting = key(account, sessionType);
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        unread.remove(key(account, sessionType));
    }

    /** Every session holding messages, newest first, with its unread count and latest message. */
    public List<RecentContact> queryRecentContactsBlock() {
        Map<String, IMMessage> last = new HashMap<>();
        for (IMMessage message : messages) {
            String session = key(message.getSessionId(), message.getSessionType());
            IMMessage known = last.get(session);
            if (known == null || known.getTime() <= message.getTime()) {
                last.put(session, message);
            }
        }
        List<RecentContact> contacts = new ArrayList<>();
        for (Map.Entry<String, IMMessage> e : last.entrySet()) {
            IMMessage m = e.getValue();
            contacts.add(new RecentContact(m.getSessionId(), m.getSessionType(), unread.getOrDefault(e.getKey(), 0), m));
        }
        contacts.sort(Comparator.comparingLong(RecentContact::getTime).reversed());
        return contacts;
    }

    /** The IM's own side: a message from another member arrives (counted unread unless on screen). */
    public void receive(IMMessage message) {
        saveMessageToLocal(message, true);
    }

    /**
     * Stores the message (replacing its older copy); with notify, the receive observers get it and
     * a member's message is counted unread unless on screen (the user's own never is).
     */
    public void saveMessageToLocal(IMMessage message, boolean notify) {
        store(message);
        if (notify) {
            String session = key(message.getSessionId(), message.getSessionType());
            if (!session.equals(chatting) && message.getDirect() == MsgDirectionEnum.In) {
                unread.merge(session, 1, Integer::sum);
            }
            observe().notifyReceive(Collections.singletonList(message));
        }
    }

    /** Writes the message's status, extensions and attachment over its stored copy. */
    public void updateIMMessage(IMMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
        }
    }

    /** Drops the message from this client's store; the one device here has no others to tell. */
    public void deleteChattingHistory(IMMessage message, boolean otherDevices) {
        int index = indexOf(message);
        if (index >= 0) {
            messages.remove(index);
        }
    }

    /** Takes the message back out of its session and tells the revoke observers. */
    public void revokeMessage(IMMessage message) {
        deleteChattingHistory(message, true);
        observe().notifyRevoke(new RevokeMsgNotification(message));
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** The IM's own side: rebuilds a custom attachment from its JSON with the registered parser. */
    public MsgAttachment parseAttachment(String json) {
        if (parser == null) {
            throw new IllegalStateException("no custom attachment parser registered");
        }
        return parser.parse(json);
    }

    private void store(IMMessage message) {
        int index = indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
        } else {
            messages.add(message);
        }
    }

    private int indexOf(IMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean inSession(IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        return message.getSessionType() == sessionType && Objects.equals(message.getSessionId(), sessionId);
    }

    private static String key(String account, SessionTypeEnum sessionType) {
        return sessionType + "/" + account;
    }

    private static MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }
}
