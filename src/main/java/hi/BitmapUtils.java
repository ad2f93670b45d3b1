package hi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Scales, saves and compresses pictures. */
public class BitmapUtils {

    /** A copy of the bitmap at width x height, filtered. */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Writes the bitmap to the file (PNG for a .png name, else JPEG); false when it could not. */
    public static boolean saveToFile(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        boolean png = file.getName().toLowerCase().endsWith(".png");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The picture at path as JPEG bytes of the given quality, shrunk so that its longer side is at
     * most maxSide pixels; empty when the file is no picture.
     */
    public static byte[] compressToBytes(Context context, String path, int maxSide, int quality) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int longer = Math.max(opts.outWidth, opts.outHeight);
        if (longer <= 0) {
            return new byte[0];
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        while (longer / (opts.inSampleSize * 2) >= maxSide) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return new byte[0];
        }
        float ratio = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (ratio < 1) {
            bitmap = scale(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
