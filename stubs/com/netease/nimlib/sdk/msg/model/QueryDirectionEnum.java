// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): which way a history query reads from
// its anchor, towards older or newer messages.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
