package fileutil;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies and deletes files by path. */
public class FileUtils {

    /** Writes the bytes of from over to, making to's folder when it is missing. */
    public static void copyFile(String from, String to) throws IOException {
        File target = new File(to);
        File dir = target.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[16 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
    }

    /** True when the file is gone afterwards, whether or not it was there. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /**
     * The local path of the file a chooser returned: a file: uri's path, a content: uri's data
     * column when the provider gives one, otherwise a copy of its bytes in the cache folder.
     * Null when the uri can't be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0) {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                if (path != null && new File(path).isFile()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // Providers without a data column are copied below.
        }
        File out = new File(context.getCacheDir(), "chosen_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
