package attachment;

import java.util.ArrayList;
import java.util.List;

import g6.GainRecord;

/**
 * A red package in a message: its id on the server, the group it was sent in and, once the user
 * opened it, what the user got and who else got what.
 */
public abstract class RedPackage extends CustomAttachment {
    protected long redPackageId;
    protected String teamId = "";
    protected long gameId;
    protected String groupName = "";
    private RedPackageInfo redPackageInfo;
    private List<GainRecord> gainRecords = new ArrayList<>();

    protected RedPackage(int attachType) {
        super(attachType);
    }

    public long getRedPackageId() {
        return redPackageId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public RedPackageInfo getRedPackageInfo() {
        return redPackageInfo;
    }

    public void setRedPackageInfo(RedPackageInfo redPackageInfo) {
        this.redPackageInfo = redPackageInfo;
    }

    public List<GainRecord> getGainRecords() {
        return gainRecords;
    }

    public void setGainRecords(List<GainRecord> gainRecords) {
        this.gainRecords = gainRecords == null ? new ArrayList<>() : gainRecords;
    }

    // The same, under the names the popups and views read them by.

    public long gameId() {
        return gameId;
    }

    public String groupName() {
        return groupName;
    }

    public RedPackageInfo redPackageInfo() {
        return getRedPackageInfo();
    }

    public List<GainRecord> gainRecords() {
        return gainRecords;
    }

    public List<GainRecord> getGainRecordList() {
        return gainRecords;
    }
}
