// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): the kind of a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef,
    text,
    tip,
    notification,
    custom
}
