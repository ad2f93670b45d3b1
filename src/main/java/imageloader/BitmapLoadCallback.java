package imageloader;

import android.graphics.Bitmap;

/** Receives a bitmap loaded by ImageLoaderProvider, on the main thread. */
public interface BitmapLoadCallback {

    /** The loaded bitmap, or null when the url was empty or the load failed. */
    void onBitmapLoaded(Bitmap bitmap);
}
