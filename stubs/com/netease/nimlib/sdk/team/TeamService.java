// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): team services of the in-memory IM.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TeamService {

    private final Set<String> receipted = new HashSet<>();
    private final Map<String, Map<String, TeamMember>> members = new LinkedHashMap<>();

    /** The team's members, in the order they joined. */
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        Map<String, TeamMember> team = members.get(teamId);
        return new InvocationFuture<>(200, team == null ? new ArrayList<>() : new ArrayList<>(team.values()), null);
    }

    /** The member of the team with that account, or null. */
    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        Map<String, TeamMember> team = members.get(teamId);
        return team == null || account == null ? null : team.get(account);
    }

    /** The IM's own side: the app's server adds a member to a team (or replaces the member). */
    public void addMember(TeamMember member) {
        members.computeIfAbsent(member.getTid(), k -> new LinkedHashMap<>()).put(member.getAccount(), member);
    }

    /**
     * A receipt tells the sender that the team has its message: each team message of this client
     * that went through (status success) gets its receipt once, reported to the receipt observers.
     */
    public void refreshTeamMessageReceipt(List<IMMessage> messages) {
        List<TeamMessageReceipt> receipts = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSessionType() == SessionTypeEnum.Team && message.getDirect() == MsgDirectionEnum.Out
                    && message.getStatus() == MsgStatusEnum.success && receipted.add(message.getUuid())) {
                receipts.add(new TeamMessageReceipt(message.getUuid()));
            }
        }
        if (!receipts.isEmpty()) {
            NIMClient.getService(MsgServiceObserve.class).notifyTeamMessageReceipt(receipts);
        }
    }
}
