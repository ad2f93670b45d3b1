// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): the attachment of a message. The app
// writes its own kinds; each turns itself into JSON, and the parser registered with MsgService
// turns that JSON back into the attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {

    String toJson();
}
