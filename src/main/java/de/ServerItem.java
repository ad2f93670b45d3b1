package de;

import entity.GameItem;
import proto.OpenServerInfo;

/** A row of a game's open-server list: one server, when it opens and what opens. */
public class ServerItem extends GameItem {
    private final OpenServerInfo serverInfo;

    public ServerItem(OpenServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public OpenServerInfo getServerInfo() {
        return serverInfo;
    }

    /** The server, as reminders name it. */
    public long getId() {
        return serverInfo.getServerId();
    }

    public long getServerId() {
        return serverInfo.getServerId();
    }

    public String getContent() {
        return serverInfo.getContent();
    }

    /** When the server opens, in milliseconds. */
    public long getTime() {
        return serverInfo.getTime() * 1000;
    }
}
