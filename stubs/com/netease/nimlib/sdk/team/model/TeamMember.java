// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): a member of a team (a group chat) in
// the in-memory IM, with the extension the app's server writes (e.g. "play_time", "alias").
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.util.HashMap;
import java.util.Map;

public class TeamMember {

    private final String tid;
    private final String account;
    private final TeamMemberType type;
    private final String teamNick;
    private final Map<String, Object> extension;

    public TeamMember(String tid, String account, TeamMemberType type, String teamNick, Map<String, Object> extension) {
        this.tid = tid;
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
        this.extension = extension == null ? null : new HashMap<>(extension);
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public TeamMemberType getType() {
        return type;
    }

    public String getTeamNick() {
        return teamNick;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
