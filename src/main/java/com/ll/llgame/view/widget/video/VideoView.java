/*
 * Extends the Jzvd standard player. Each state hook it overrides first runs the player's own
 * handling, then records the new state for the current url in VideoPlayerUtil, then tells the
 * callback if one is set. A paused flag lets a return to playing be reported as a resume rather
 * than a fresh play. A muted flag sets both the corner button's icon and the volume given to the
 * media interface.
 */
package com.ll.llgame.view.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ll.jiaoyi.R;

import cn.jzvd.JzvdStd;

/**
 * The app's video player on the served Jzvd player: it reports each change of state to a
 * VideoStateCallback, records it for its url in VideoPlayerUtil, and has a sound toggle in its
 * top right corner.
 */
public class VideoView extends JzvdStd {

    /** What happened to the video; each method does nothing unless overridden. */
    public interface VideoStateCallback {
        default void onStart() {
        }

        default void onPrepared() {
        }

        default void onBuffering() {
        }

        default void onPlay() {
        }

        default void onPause() {
        }

        default void onResume() {
        }

        default void onComplete() {
        }

        default void onRelease() {
        }

        default void onError() {
        }

        default void onMute() {
        }

        default void onUnmute() {
        }
    }

    /**
     * Null until set, and every hook checks it before calling.
     */
    private VideoStateCallback callback;
    private ImageView muteButton;
    private boolean muted;
    /**
     * Set on pause and cleared once playing resumes, on completion and on reset, so onStatePlaying
     * can choose onResume over onPlay.
     */
    private boolean paused;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        muteButton = new ImageView(context);
        muteButton.setImageResource(R.drawable.jz_add_volume);
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        addView(muteButton, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        // Each tap flips the current mute state, so the button works as a toggle.
        muteButton.setOnClickListener(v -> setMuted(!muted));
    }

    public void setVideoStateCallback(VideoStateCallback callback) {
        this.callback = callback;
    }

    /** Pauses a playing video; any other state is left as it is. */
    public void pauseVideo() {
        // Acts only while playing and with a media interface. The following onStatePause call
        // updates the recorded state, the paused flag and the callback in the same way a pause
        // from the player's own controls does.
        if (state == STATE_PLAYING && mediaInterface != null) {
            mediaInterface.pause();
            onStatePause();
        }
    }

    /** Stops and frees the player if this view is the one playing. */
    public void releaseVideo() {
        // The identity check stops a view that is not the current player from releasing another
        // view's video.
        if (CURRENT_JZVD == this) {
            releaseAllVideos();
        }
    }

    private void setMuted(boolean muted) {
        this.muted = muted;
        muteButton.setImageResource(muted ? R.drawable.jz_close_volume : R.drawable.jz_add_volume);
        applyVolume();
        if (callback != null) {
            if (muted) {
                callback.onMute();
            } else {
                callback.onUnmute();
            }
        }
    }

    /**
     * Does nothing without a media interface. onPrepared calls it again, so a mute chosen before
     * the video was ready takes effect once it is.
     */
    private void applyVolume() {
        if (mediaInterface != null) {
            float volume = muted ? 0f : 1f;
            mediaInterface.setVolume(volume, volume);
        }
    }

    /**
     * Stores nothing without a data source, because there is no url to key by. The value stored is
     * the Jzvd state that super has just set.
     */
    private void record() {
        if (jzDataSource != null) {
            VideoPlayerUtil.saveUrlState(jzDataSource.getCurrentUrl(), state);
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        record();
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        applyVolume();
        if (callback != null) {
            callback.onPrepared();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START && callback != null) {
            callback.onBuffering();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // record runs after super, so the stored value is the new playing state. paused is read
        // before it is cleared.
        record();
        if (callback != null) {
            if (paused) {
                callback.onResume();
            } else {
                callback.onPlay();
            }
        }
        paused = false;
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        record();
        paused = true;
        if (callback != null) {
            callback.onPause();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        record();
        paused = false;
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        record();
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Fires onRelease to the callback, and the recorded state is whatever super.reset left.
        record();
        paused = false;
        if (callback != null) {
            callback.onRelease();
        }
    }
}
