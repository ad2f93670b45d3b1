/*
 * Turns a shell-result broadcast into a ShellResult and puts it on the queue that getQueue returns
 * for the receiver's shellTool, so a consumer blocking on that queue gets the outcome.
 */
package com.garrofen.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.ShellResult;

import java.util.concurrent.BlockingQueue;

import log.Logger;

@Deprecated
public class SuShellTool {
    /**
     * Extra names the sender of the broadcast must use exactly; the code is read as an int and the
     * message as a string.
     */
    private static final String KEY_EXECUTE_RESULT_CODE = "EXECUTE_RESULT_CODE";
    private static final String KEY_EXECUTE_RESULT_MESSAGE = "EXECUTE_RESULT_MESSAGE";

    public static BlockingQueue getQueue(SuShellTool tool) {
        throw null;
    }

    /**
     * Receives the shell execution result and hands it to the result queue.
     */
    public class ExecutableResult extends BroadcastReceiver {
        public SuShellTool shellTool;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Success needs the code extra present and equal to 0; a missing code reads as -1 and
            // takes the failure branch.
            if (intent.hasExtra(KEY_EXECUTE_RESULT_CODE)
                    && intent.getIntExtra(KEY_EXECUTE_RESULT_CODE, -1) == 0) {
                String message;
                if (intent.hasExtra(KEY_EXECUTE_RESULT_MESSAGE)) {
                    message = intent.getStringExtra(KEY_EXECUTE_RESULT_MESSAGE);
                } else {
                    // An absent message extra becomes an empty string rather than being left
                    // unset.
                    message = "";
                }

                Logger.error("RemoteInjectDex", "接受到成功的消息，返回信息：" + message);

                try {
                    // put blocks until the queue has room; if interrupted, the stack trace is
                    // printed and this result is never queued.
                    SuShellTool.getQueue(shellTool).put(new ShellResult().setCode(0).setMessage(message));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                Logger.error("RemoteInjectDex", "接受到失败的消息，返回信息:"
                        + intent.getIntExtra(KEY_EXECUTE_RESULT_CODE, -1));

                try {
                    // Any non-zero code is reported as -1 with no message, so a received code of 3
                    // also arrives as -1.
                    SuShellTool.getQueue(shellTool).put(new ShellResult().setCode(-1));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
