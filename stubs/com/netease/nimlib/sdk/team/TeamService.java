// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): team services of the in-memory IM.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TeamService {

    private final Set<String> receipted = new HashSet<>();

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
