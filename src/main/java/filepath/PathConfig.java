package filepath;

import android.content.Context;

import java.io.File;

import hi.AppContext;

/**
 * Where the app keeps its files: folders under its external files folder (its internal one
 * when there is no external storage), made on first use. The *Dir and *Path forms end with a
 * separator; the *_DIR forms do not.
 */
public class PathConfig {

    public static final String IMAGE_DIR = dir("image");
    public static final String CLIP_DIR = dir("clip");
    public static final String downloadDir = dir("download") + File.separator;
    public static final String downloadPath = downloadDir;

    private static String dir(String name) {
        Context context = AppContext.get();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
