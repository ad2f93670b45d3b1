// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): the shortcut to its services.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.team.TeamService;

public final class NIMSDK {

    private NIMSDK() {
    }

    public static TeamService getTeamService() {
        return NIMClient.getService(TeamService.class);
    }
}
