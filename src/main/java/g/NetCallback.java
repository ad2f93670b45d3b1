package g;

import android.util.Log;

import net.NetResult;

/**
 * Receives the outcome of a server call on the main thread. The transport calls onResponse
 * when the server answered and onFailure when it did not; each step hands on to the next by
 * default: onResponse to onSuccess (code SUCCESS) or onFailure, onFailure to onError, onError to
 * handleError. A callback overrides the steps it handles.
 */
public interface NetCallback {

    /** Bytes sent of the request so far, and its size. Most callers do not show it. */
    default void onProgress(int current, int total) {
    }

    default void onResponse(NetResult result) {
        if (result.code == NetResult.SUCCESS) {
            onSuccess(result);
        } else {
            onFailure(result);
        }
    }

    default void onSuccess(NetResult result) {
        Log.d("NetCallback", "answer not handled: " + result.data);
    }

    default void onFailure(NetResult result) {
        onError(result);
    }

    default void onError(NetResult result) {
        handleError(result);
    }

    default void handleError(NetResult result) {
        Log.w("NetCallback", "call failed with code " + result.code);
    }
}
