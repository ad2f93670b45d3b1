/*
 * Holds one list row's game and the optional extras a holder reads from it. Only the view type is
 * fixed when the row is built. The game, extras, margins and both callbacks are filled in through
 * setters afterwards.
 */
package model;

import android.view.View;

import com.ll.llgame.view.widget.download.DownloadProgressBar;

import entity.GameItem;
import proto.SoftData;

/**
 * A game row of a list: the game, the row's extras, its margins and what a tap or the download
 * button does beside opening the game.
 */
public class GameListHolderData extends GameItem {
    /**
     * Final, so the holder chosen for this row cannot change after it is created.
     */
    private final int viewType;
    private SoftData softData;
    /**
     * Untyped, so it can carry whatever a holder needs beyond the game; whoever reads it must cast
     * it.
     */
    private Object extra;
    private DownloadProgressBar.DownloadClickCallback downloadClickCallback;
    private int marginStart;
    private int marginEnd;
    private View.OnClickListener onClickListener;

    /**
     * A row built without arguments reports view type 0.
     */
    public GameListHolderData() {
        this(0);
    }

    /** A row shown by the holder of that view type. */
    public GameListHolderData(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The other constructors leave softData null until setSoftData is called.
     */
    public GameListHolderData(int viewType, SoftData softData) {
        this(viewType);
        this.softData = softData;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public SoftData getSoftData() {
        return softData;
    }

    public void setSoftData(SoftData softData) {
        this.softData = softData;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public DownloadProgressBar.DownloadClickCallback getDownloadClickCallback() {
        return downloadClickCallback;
    }

    public void setDownloadClickCallback(DownloadProgressBar.DownloadClickCallback downloadClickCallback) {
        this.downloadClickCallback = downloadClickCallback;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public void setMarginStart(int marginStart) {
        this.marginStart = marginStart;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Reads the same field as getOnClickListener, and setClickListener writes it, so setting the
     * listener through either name replaces it for both.
     */
    public View.OnClickListener getClickListener() {
        return onClickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        onClickListener = clickListener;
    }
}
