package model;

import android.text.TextUtils;
import android.view.View;

import proto.SoftData;
import rf.TimeFormatter;

/**
 * What a game-list row shows: the game record and the texts taken from it (icon, name, category,
 * server opening), which a caller may override, plus the row's extras (order, times, the
 * reservation count, the favourite or weekly-card mode, the H5 button's listener).
 */
public class GameListItemData {
    /** showType: the row offers to cancel a favourite. */
    public static final int SHOW_TYPE_FAVORITE = 2;
    /** showType: the row offers the weekly card. */
    public static final int SHOW_TYPE_WEEKLY_CARD = 3;

    private SoftData softData = SoftData.getDefaultInstance();
    private Object extra;
    private String iconUrl = "";
    private String name = "";
    private float discount;
    private String info = "";
    private String serverName = "";
    private String openServerTime = "";
    private String serverDesc = "";
    private String serverTime = "";
    private String reservationDesc = "";
    private String firstReleaseText = "";
    private int order;
    private String timeText = "";
    private String timeInfo = "";
    private int showType;
    private int reservationNum;
    private View.OnClickListener h5ClickListener;

    public SoftData getSoftData() {
        return softData;
    }

    /** Sets the game and the texts taken from it; returns this row. */
    public GameListItemData setSoftData(SoftData soft) {
        softData = soft == null ? SoftData.getDefaultInstance() : soft;
        iconUrl = softData.getBase().getThumbnail().getUrl();
        name = softData.getBase().getAppName();
        info = softData.getCategorysCount() > 0 ? softData.getCategorys(0).getName() : "";
        serverName = "";
        openServerTime = "";
        if (softData.hasOpenServiceInfo() && softData.getOpenServiceInfo().getType() == 1) {
            serverName = softData.getOpenServiceInfo().getServerName();
            if (softData.getOpenServiceInfo().getOpenTimeType() == 1) {
                openServerTime = TimeFormatter.formatTime(softData.getOpenServiceInfo().getOpenTimestamp() * 1000L);
            }
        }
        if (TextUtils.isEmpty(serverDesc) && softData.hasReservation()) {
            serverDesc = softData.getReservation().getDesc();
        }
        if (softData.hasReservation() && softData.getReservation().getStatus() == 1) {
            reservationNum = (int) softData.getReservation().getReservedCount();
        } else {
            reservationNum = 0;
        }
        return this;
    }

    public GameListItemData fromSoftData(SoftData soft) {
        return setSoftData(soft);
    }

    /** The game, under the name the recommend rows use. */
    public void setGameInfo(SoftData soft) {
        setSoftData(soft);
    }

    public SoftData getData() {
        return softData;
    }

    public void setData(SoftData soft) {
        setSoftData(soft);
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** A discount the caller gives (0: none; the row also works one out from the game). */
    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /** The server's name, as the rows that call it a label read it. */
    public String getServerLabel() {
        return serverName;
    }

    public void setServerLabel(String label) {
        serverName = label;
    }

    public String getOpenServerTime() {
        return openServerTime;
    }

    public void setOpenServerTime(String openServerTime) {
        this.openServerTime = openServerTime;
    }

    public String getServerDesc() {
        return serverDesc;
    }

    public void setServerDesc(String serverDesc) {
        this.serverDesc = serverDesc;
    }

    public String getServerInfo() {
        return serverDesc;
    }

    public void setServerInfo(String serverInfo) {
        serverDesc = serverInfo;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getReservationDesc() {
        return reservationDesc;
    }

    /** The reservation's text, shown where the server text goes. */
    public void setReservationDesc(String reservationDesc) {
        this.reservationDesc = reservationDesc;
        if (!TextUtils.isEmpty(reservationDesc)) {
            serverDesc = reservationDesc;
        }
    }

    public String getFirstReleaseText() {
        return firstReleaseText;
    }

    /** The first release's date, shown as the row's info. */
    public void setFirstReleaseText(String firstReleaseText) {
        this.firstReleaseText = firstReleaseText;
        if (!TextUtils.isEmpty(firstReleaseText)) {
            info = firstReleaseText;
        }
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getTimeText() {
        return timeText;
    }

    /** The test or launch time, shown where the server text goes. */
    public void setTimeText(String timeText) {
        this.timeText = timeText;
        if (!TextUtils.isEmpty(timeText)) {
            serverDesc = timeText;
            serverName = "";
            openServerTime = "";
        }
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(String timeInfo) {
        setTimeText(timeInfo);
        this.timeInfo = timeInfo;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getReservationNum() {
        return reservationNum;
    }

    public void setReservationNum(int reservationNum) {
        this.reservationNum = reservationNum;
    }

    public View.OnClickListener getH5ClickListener() {
        return h5ClickListener;
    }

    public void setH5ClickListener(View.OnClickListener h5ClickListener) {
        this.h5ClickListener = h5ClickListener;
    }
}
