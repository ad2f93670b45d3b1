package imagechoose;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

/**
 * Picking a picture: chooseImage opens the picker pages (PicChooseMiddleEmptyActivity, then the
 * album, and the clip page when asked), which end with onComplete; the waiting callback then
 * hears the status (0: done, with the paths; other codes: cancelled or failed) once.
 */
public final class ImageChooseNotifier {
    private static final String PICKER = "com.ll.llgame.view.activity.PicChooseMiddleEmptyActivity";
    private static final int FROM_ALBUM = 2;

    private static final ImageChooseNotifier INSTANCE = new ImageChooseNotifier();

    /** Hears how picking ended: status 0 with the picked paths, another status with none. */
    public interface ChooseCallback {
        void onResult(int status, List<String> paths);
    }

    private ChooseCallback callback;
    private boolean clip;

    private ImageChooseNotifier() {
    }

    public static ImageChooseNotifier getInstance() {
        return INSTANCE;
    }

    public void chooseImage(Activity activity, ChooseCallback callback) {
        chooseImage(activity, callback, false);
    }

    /** clip: the picked picture is cut to a square (an avatar) before it is handed back. */
    public synchronized void chooseImage(Activity activity, ChooseCallback callback, boolean clip) {
        this.callback = callback;
        this.clip = clip;
        activity.startActivity(new Intent().setClassName(activity, PICKER)
                .putExtra("CHOOSE_IMAGE_WAY", FROM_ALBUM).putExtra("CHOOSE_IMAGE_IS_RANDOM_PAHT", true));
    }

    public synchronized boolean needClip() {
        return clip;
    }

    public void onComplete(int status, List<String> paths) {
        ChooseCallback waiting;
        synchronized (this) {
            waiting = callback;
            callback = null;
            clip = false;
        }
        if (waiting != null) {
            waiting.onResult(status, paths == null ? Collections.<String>emptyList() : paths);
        }
    }
}
