// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): the callback of an IM request,
// given the result code (200 on success), the result and the exception, if any.
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> {

    public abstract void onResult(int code, T result, Throwable exception);
}
