// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): the result codes that an IM request
// hands its callback.
package com.netease.nimlib.sdk;

public final class ResponseCode {

    public static final short RES_SUCCESS = 200;

    private ResponseCode() {
    }
}
