// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): what NetEase's servers hold before the
// app starts (users' profiles, the teams' members and the messages other members sent), read from
// stubs/nim-data.json when that file is there.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class NimSeed {
    static final String DATA_FILE = "stubs/nim-data.json";

    private NimSeed() {
    }

    static void load(MsgService msg, TeamService team, UserService user) {
        File file = new File(DATA_FILE);
        if (!file.isFile()) {
            return;
        }
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            JSONArray users = data.getJSONArray("users");
            for (int i = 0; i < users.length(); i++) {
                JSONObject u = users.getJSONObject(i);
                user.saveUserInfo(new NimUserInfo(u.getString("account"), u.getString("name"), u.optString("avatar", null),
                        map(u.optJSONObject("extension"))));
            }
            long now = System.currentTimeMillis();
            JSONArray teams = data.getJSONArray("teams");
            for (int i = 0; i < teams.length(); i++) {
                JSONObject t = teams.getJSONObject(i);
                String tid = t.getString("tid");
                JSONArray members = t.getJSONArray("members");
                for (int j = 0; j < members.length(); j++) {
                    JSONObject m = members.getJSONObject(j);
                    team.addMember(new TeamMember(tid, m.getString("account"),
                            TeamMemberType.valueOf(m.optString("type", "Normal")), m.optString("nick", null),
                            map(m.optJSONObject("extension"))));
                }
                JSONArray messages = t.getJSONArray("messages");
                for (int j = 0; j < messages.length(); j++) {
                    JSONObject m = messages.getJSONObject(j);
                    JSONObject custom = m.optJSONObject("attachment");
                    IMMessage message = new IMMessage(tid, SessionTypeEnum.Team, MsgTypeEnum.valueOf(m.getString("type")),
                            m.optString("from", null), m.optString("content", null),
                            custom == null ? null : custom.toString(), now - m.getLong("minutesAgo") * 60_000L);
                    if (m.has("remoteExtension")) {
                        message.setRemoteExtension(map(m.getJSONObject("remoteExtension")));
                    }
                    msg.saveMessageToLocal(message, m.optBoolean("unread"));
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad IM data file " + DATA_FILE, e);
        }
    }

    private static Map<String, Object> map(JSONObject o) throws JSONException {
        if (o == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, o.get(key));
        }
        return map;
    }
}
