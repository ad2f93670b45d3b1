package com.ll.llgame.view.widget.video;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.jzvd.Jzvd;

/**
 * The state (a Jzvd STATE_* value) each video url's player was last in, as VideoView records it,
 * so a list can tell a video the user paused from one that never played. States live in memory
 * for the life of the process.
 */
public final class VideoPlayerUtil {

    private static final Map<String, Integer> STATES = new HashMap<>();

    private VideoPlayerUtil() {
    }

    /** Jzvd.STATE_IDLE for a url no player has shown. */
    public static int getUrlState(Context context, Object url) {
        Integer state = STATES.get(String.valueOf(url));
        return state == null ? Jzvd.STATE_IDLE : state;
    }

    static void saveUrlState(Object url, int state) {
        STATES.put(String.valueOf(url), state);
    }
}
