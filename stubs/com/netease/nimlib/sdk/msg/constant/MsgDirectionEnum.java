// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): whether a message was sent from
// this client (Out) or received by it (In).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out,
    In
}
