package model;

import android.view.View;

import com.ll.llgame.view.widget.download.DownloadProgressBar;

import proto.SoftData;

/** A game row of a recommended module, with what a tap on it and on its download button do. */
public class RecommendGameData {
    private final SoftData gameInfo;
    private final View.OnClickListener clickListener;
    private final DownloadProgressBar.DownloadClickCallback downloadClickCallback;

    public RecommendGameData(SoftData gameInfo, View.OnClickListener clickListener,
            DownloadProgressBar.DownloadClickCallback downloadClickCallback) {
        this.gameInfo = gameInfo;
        this.clickListener = clickListener;
        this.downloadClickCallback = downloadClickCallback;
    }

    public SoftData getGameInfo() {
        return gameInfo;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public DownloadProgressBar.DownloadClickCallback getDownloadClickCallback() {
        return downloadClickCallback;
    }
}
