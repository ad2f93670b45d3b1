/*
 * Tests album loading from the media store and picking in the image grid. A test content provider
 * registered under MediaStore's authority serves rows from a static list, sorted newest first.
 * picture() creates a real empty file in a temporary folder and adds its row, so the loader sees
 * existing files alongside one row whose file was never made. The second test drives ImageAdapter
 * directly, with a pick limit and a count callback.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import adapter.ImageAdapter;
import album.AlbumInfo;
import album.ImageItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumLoaderTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** The media store: the rows given, newest first, as the loader asks. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Each row is {path, folder name, date}, given in the column order of the loader's
         * projection. The list is static, so each test must clear it first.
         */
        public static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor carries whatever columns were asked for; the selection, its arguments and
            // the requested sort are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Object[]> rows = new ArrayList<>(ROWS);
            // Sorts a copy by the date in the third column, descending, so dates 100, 200, 300 and
            // 400 come back as 400, 300, 200, 100.
            rows.sort((a, b) -> Long.compare((Long) b[2], (Long) a[2]));
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private String picture(String folder, String name, long date) throws Exception {
        // Builds dir/folder/name and creates the folder and an empty file, so the row points at a
        // file that exists.
        File f = new File(dir.getRoot(), folder + "/" + name);
        f.getParentFile().mkdirs();
        f.createNewFile();
        MediaStoreProvider.ROWS.add(new Object[]{f.getPath(), folder, date});
        return f.getPath();
    }

    @Test
    public void picturesAreGroupedByFolderNewestFirstAfterTheAllAlbum() throws Exception {
        MediaStoreProvider.ROWS.clear();
        String oldShot = picture("Camera", "a.jpg", 100L);
        String screen = picture("Screenshots", "s.png", 200L);
        String newShot = picture("Camera", "b.jpg", 300L);
        // This row has no file behind it and is the newest of all; the counts below show that the
        // loader leaves it out.
        MediaStoreProvider.ROWS.add(new Object[]{dir.getRoot() + "/Camera/gone.jpg", "Camera", 400L});
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

        List<AlbumInfo> albums = AlbumLoader.getInstance(RuntimeEnvironment.getApplication()).queryAlbums(true);

        // There are three albums: the all-pictures album first, then one per folder. The all album
        // holds 3 images because gone.jpg is skipped.
        assertEquals(3, albums.size());
        assertEquals(AlbumLoader.ALL_ALBUM_NAME, albums.get(0).getName());
        assertEquals(3, albums.get(0).getImages().size());
        assertEquals("Camera", albums.get(1).getName());
        // Within Camera, b.jpg (date 300) comes before a.jpg (date 100), keeping the provider's
        // newest-first order.
        assertEquals(newShot, albums.get(1).getImages().get(0).getPath());
        assertEquals(oldShot, albums.get(1).getImages().get(1).getPath());
        assertEquals("Screenshots", albums.get(2).getName());
        assertEquals(screen, albums.get(2).getCover().getPath());
    }

    @Test
    public void theGridRefusesPicksPastItsLimitAndKeepsPickOrder() {
        hi.AppContext.init(RuntimeEnvironment.getApplication());
        List<ImageItem> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            images.add(new ImageItem("/pics/" + i + ".jpg", "pics", i));
        }
        int[] counted = new int[1];
        // Allows at most 2 picks. The callback stores the latest picked count in the one-element
        // array, and the LinkedHashMap keeps the picks in the order they were made.
        ImageAdapter adapter = new ImageAdapter(RuntimeEnvironment.getApplication(), images, 2,
                count -> counted[0] = count, new LinkedHashMap<>());

        assertTrue(adapter.toggle(2));
        assertTrue(adapter.toggle(0));
        // A third pick is refused at the limit, and the count stays at 2.
        assertFalse(adapter.toggle(1));
        assertEquals(2, counted[0]);
        assertEquals(List.of("/pics/2.jpg", "/pics/0.jpg"), new ArrayList<>(adapter.getSelectedMap().keySet()));
        // Toggling an already-picked item unpicks it and still returns true, so the count drops to
        // 1.
        assertTrue(adapter.toggle(2));
        assertEquals(1, counted[0]);
    }
}
