// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): where a message is in its sending.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending,
    success,
    fail
}
