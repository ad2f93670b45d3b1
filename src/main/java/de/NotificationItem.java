package de;

import entity.GameItem;
import f.NotificationInfo;

/** A row of the user's open-server reminders (view type 2004); status as NotificationInfo's, 0 once cancelled. */
public class NotificationItem extends GameItem {
    private final NotificationInfo info;
    private int status;

    public NotificationItem(NotificationInfo info) {
        this.info = info;
        this.status = info.getStatus();
    }

    @Override
    public int getViewType() {
        return 2004;
    }

    public NotificationInfo getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
