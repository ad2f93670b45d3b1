// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): what the app registers with
// MsgService to rebuild its custom attachments from their JSON.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {

    MsgAttachment parse(String json);
}
