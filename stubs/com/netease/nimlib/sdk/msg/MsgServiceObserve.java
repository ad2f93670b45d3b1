// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): where the app registers (true) or
// removes (false) its observers of IM events. Observers are called on the thread of the call that
// caused the event.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceObserve {

    private final List<Observer<List<IMMessage>>> receive = new CopyOnWriteArrayList<>();
    private final List<Observer<RevokeMsgNotification>> revoke = new CopyOnWriteArrayList<>();
    private final List<Observer<List<TeamMessageReceipt>>> receipt = new CopyOnWriteArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        update(receive, observer, register);
    }

    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        update(revoke, observer, register);
    }

    public void observeTeamMessageReceipt(Observer<List<TeamMessageReceipt>> observer, boolean register) {
        update(receipt, observer, register);
    }

    void notifyReceive(List<IMMessage> messages) {
        notify(receive, messages);
    }

    void notifyRevoke(RevokeMsgNotification notification) {
        notify(revoke, notification);
    }

    /** The IM's own side: TeamService hands its receipts to the observers here. */
    public void notifyTeamMessageReceipt(List<TeamMessageReceipt> receipts) {
        notify(receipt, receipts);
    }

    private static <T> void update(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        // Registering twice still calls the observer once per event.
        if (register && !observers.contains(observer)) {
            observers.add(observer);
        } else if (!register) {
            observers.remove(observer);
        }
    }

    private static <T> void notify(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : observers) {
            observer.onEvent(event);
        }
    }
}
