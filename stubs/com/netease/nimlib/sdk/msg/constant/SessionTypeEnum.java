// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): the kind of a session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None,
    Team,
    ChatRoom
}
