package imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import hi.AppContext;

/**
 * Loads images as bitmaps through Glide, for callers that size, crop or blur the picture
 * themselves. Loads are tied to the application, not to a screen.
 */
public class ImageLoaderProvider {

    private static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

    public static ImageLoaderProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Loads url (a web address or a local path) and hands the bitmap to callback on the main
     * thread. An empty url or a failed load hands over null, so every call gets one answer.
     */
    public void loadBitmap(String url, final BitmapLoadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onBitmapLoaded(null);
            return;
        }
        Glide.with(AppContext.get()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                callback.onBitmapLoaded(bitmap);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onBitmapLoaded(null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // The callback owns the bitmap once handed over; nothing here holds it.
            }
        });
    }
}
