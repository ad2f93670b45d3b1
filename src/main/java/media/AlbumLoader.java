package media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import album.AlbumInfo;
import album.ImageItem;

/**
 * Reads the device's pictures from the media store and groups them into albums by the folder
 * they are in. Call off the main thread.
 */
public class AlbumLoader {
    /** The name of the album of every picture, put first when asked for. */
    public static final String ALL_ALBUM_NAME = "所有图片";

    private static volatile AlbumLoader instance;

    private final Context context;

    private AlbumLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AlbumLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (AlbumLoader.class) {
                if (instance == null) {
                    instance = new AlbumLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * The albums, each with its pictures newest first, in the order of their newest picture;
     * with withAll, an album of all pictures comes first (and is there even when there are none).
     * Pictures whose file is gone are left out.
     */
    public List<AlbumInfo> queryAlbums(boolean withAll) {
        return group(queryImages(), withAll);
    }

    /** The media store's pictures that still exist, newest first. */
    public List<ImageItem> queryImages() {
        List<ImageItem> images = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return images;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                String album = cursor.getString(1);
                if (album == null) {
                    File parent = new File(path).getParentFile();
                    album = parent == null ? "" : parent.getName();
                }
                images.add(new ImageItem(path, album, cursor.getLong(2)));
            }
        } catch (SecurityException e) {
            // Without the storage permission there are no pictures to show.
        }
        return images;
    }

    /** Groups pictures (newest first) by folder, keeping that order inside and across albums. */
    public static List<AlbumInfo> group(List<ImageItem> images, boolean withAll) {
        List<AlbumInfo> albums = new ArrayList<>();
        if (withAll) {
            AlbumInfo all = new AlbumInfo(ALL_ALBUM_NAME);
            all.getImages().addAll(images);
            albums.add(all);
        }
        Map<String, AlbumInfo> byFolder = new LinkedHashMap<>();
        for (ImageItem image : images) {
            File parent = new File(image.getPath()).getParentFile();
            String folder = parent == null ? "" : parent.getPath();
            AlbumInfo album = byFolder.get(folder);
            if (album == null) {
                album = new AlbumInfo(image.getAlbumName());
                byFolder.put(folder, album);
            }
            album.getImages().add(image);
        }
        albums.addAll(byFolder.values());
        return albums;
    }
}
