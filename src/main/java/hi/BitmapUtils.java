package hi;

import android.graphics.Bitmap;

/** Bitmap helpers. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** A copy of source drawn at width x height pixels, smoothed. */
    public static Bitmap scale(Bitmap source, int width, int height) {
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
