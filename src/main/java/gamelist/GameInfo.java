package gamelist;

import proto.SoftData;

/** A game of a game group. */
public class GameInfo {
    public SoftData softData;

    public GameInfo(SoftData softData) {
        this.softData = softData;
    }
}
