/*
 * On each network broadcast it has the NetworkMonitor singleton recompute its state from the
 * context, then logs the state just computed.
 */
package com.ll.llgame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import manager.NetworkMonitor;

import log.Logger;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkMonitor.getInstance(context).refresh(context);
        Logger.log("NetworkChangeReceiver", "network state==>" + NetworkMonitor.getInstance(context).getState());
    }
}
