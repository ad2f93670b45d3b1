// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): the outcome of an IM request. The
// in-memory IM answers at once, so the callback is called as soon as it is set.
package com.netease.nimlib.sdk;

public final class InvocationFuture<T> {

    private final int code;
    private final T result;
    private final Throwable exception;

    public InvocationFuture(int code, T result, Throwable exception) {
        this.code = code;
        this.result = result;
        this.exception = exception;
    }

    public void setCallback(RequestCallbackWrapper<T> callback) {
        if (callback != null) {
            callback.onResult(code, result, exception);
        }
    }
}
