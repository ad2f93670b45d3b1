// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): a message of the in-memory IM. It is
// Serializable (the app puts it in an Intent); its attachment travels as JSON and is rebuilt by
// the parser registered with MsgService.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class IMMessage implements Serializable {

    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String content;
    private final long time;
    // A message written on this client goes out under the account the client is signed in with;
    // one from another member comes in under that member's account.
    private final String fromAccount;
    private final MsgDirectionEnum direct;
    private MsgStatusEnum status;
    private int subtype;
    private HashMap<String, Object> remoteExtension;
    private HashMap<String, Object> localExtension;
    private MemberPushOption memberPushOption;
    private transient MsgAttachment attachment;
    /** A custom attachment as it arrived, rebuilt by the registered parser when first read. */
    private String attachmentJson;

    /** A new outgoing message of this client, not sent yet. */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                     MsgAttachment attachment, long time) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.time = time;
        this.fromAccount = NIMClient.getCurrentAccount();
        this.direct = MsgDirectionEnum.Out;
        this.status = MsgStatusEnum.sending;
    }

    /** A message another member sent, as the IM delivers it; a custom one carries its JSON. */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String fromAccount,
                     String content, String attachmentJson, long time) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachmentJson = attachmentJson;
        this.time = time;
        this.fromAccount = fromAccount;
        this.direct = MsgDirectionEnum.In;
        this.status = MsgStatusEnum.success;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        if (attachment == null && attachmentJson != null) {
            attachment = msgType == MsgTypeEnum.notification ? new NotificationAttachment(attachmentJson)
                    : NIMClient.getService(MsgService.class).parseAttachment(attachmentJson);
        }
        return attachment;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
    }

    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension == null ? null : new HashMap<>(localExtension);
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public MemberPushOption getMemberPushOption() {
        return memberPushOption;
    }

    public void setMemberPushOption(MemberPushOption memberPushOption) {
        this.memberPushOption = memberPushOption;
    }

    /** One message, whichever copy: the same uuid. */
    public boolean isTheSame(IMMessage other) {
        return other != null && uuid.equals(other.uuid);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(attachment == null ? attachmentJson : attachment.toJson());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        attachmentJson = (String) in.readObject();
    }
}
