// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): what the app registers to hear an
// IM event.
package com.netease.nimlib.sdk;

public interface Observer<T> {

    void onEvent(T event);
}
