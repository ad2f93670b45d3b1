package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads local pictures as thumbnails for the picture pickers: decoded off the main thread, shrunk
 * to a thumbnail, kept in a memory cache, and handed to the callback on the main thread (null
 * when the file is no picture).
 */
public class ImageLoader {
    /** The longer side of a thumbnail, in pixels. */
    public static final int THUMBNAIL_SIDE = 300;

    public interface ImageLoadCallback {
        void onImageLoaded(Drawable loadedImage, ImageView imageView, String url);
    }

    private static final ImageLoader INSTANCE = new ImageLoader();

    private final LruCache<String, Bitmap> cache;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    private ImageLoader() {
        int kb = (int) Math.min(Runtime.getRuntime().maxMemory() / 1024 / 8, 32 * 1024);
        cache = new LruCache<String, Bitmap>(kb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024 + 1;
            }
        };
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Loads the picture at path for imageView; a cached one is handed over at once. */
    public void loadImage(final String path, final ImageView imageView, final ImageLoadCallback callback) {
        if (path == null) {
            callback.onImageLoaded(null, imageView, null);
            return;
        }
        Bitmap cached = cache.get(path);
        if (cached != null) {
            callback.onImageLoaded(new BitmapDrawable(imageView.getResources(), cached), imageView, path);
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = decodeBitmap(path, THUMBNAIL_SIDE);
            if (bitmap != null) {
                cache.put(path, bitmap);
            }
            main.post(() -> callback.onImageLoaded(
                    bitmap == null ? null : new BitmapDrawable(imageView.getResources(), bitmap), imageView, path));
        });
    }

    public void load(String path, ImageView imageView, ImageLoadCallback callback) {
        loadImage(path, imageView, callback);
    }

    /** Drops the cached thumbnails. */
    public void clear() {
        cache.evictAll();
    }

    /**
     * The picture at path, sampled down so that its longer side is at most about maxSide pixels
     * (at least maxSide / 2); null when the file is no picture.
     */
    public static Bitmap decodeBitmap(String path, int maxSide) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int longer = Math.max(opts.outWidth, opts.outHeight);
        if (longer <= 0) {
            return null;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (longer / opts.inSampleSize > maxSide) {
            opts.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, opts);
    }
}
