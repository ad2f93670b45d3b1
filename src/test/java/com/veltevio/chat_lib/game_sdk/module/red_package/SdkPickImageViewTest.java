/*
 * Tests the in-game picture picker end to end. A stub ContentProvider answers every query with one
 * row for a PNG written to a temporary folder. SdkPickImageView is shown over the activity, its
 * grid is waited for, and one picture is toggled and sent. The pick listener must then receive
 * exactly that path and the view must leave the screen.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package;

import static com.veltevio.chat_lib.module.red_package.RedPackagePopUpTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.AbsListView;
import android.widget.TextView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.game_sdk.module.choose_pic.view.SdkPickImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import adapter.ImageGridAdapter;
import hi.AppContext;
import model.PickParams;
import model.PickedImage;
import preview.ImagePreviewHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkPickImageViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device's pictures: one, in the album "Camera". */
    public static class Pictures extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself; the test writes the
         * path before the provider is created.
         */
        static String path;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The query ignores uri, selection and sort. MatrixCursor.addRow rejects rows whose
            // length differs from the column count, so callers must ask for exactly three columns,
            // matching path, album name and the value 1L.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {path, "Camera", 1L});
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void inTheGamePickingAPictureAndSendingHandsItOnAndCloses() throws Exception {
        File picture = folder.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Pictures.path = picture.getAbsolutePath();
        // "media" is MediaStore.AUTHORITY, so media queries from the picker reach this stub.
        Robolectric.buildContentProvider(Pictures.class).create("media");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Initialised before the picker view is built.
        AppContext.init(activity.getApplication());

        List<PickedImage> picked = new ArrayList<>();
        PickParams params = new PickParams();
        // The limit of 9 is above the single picture, so the toggle below cannot be refused for
        // being over the limit.
        params.setMaxCount(9);
        params.setOnPickListener(picked::addAll);
        SdkPickImageView view = new SdkPickImageView(activity, params);
        ImagePreviewHelper.getInstance().show(view);
        view.setup();
        AbsListView grid = view.findViewById(R.id.pic_list_view);
        // The album loads asynchronously, so the adapter is missing until the one row arrives.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);

        ((ImageGridAdapter) grid.getAdapter()).toggle(0);
        TextView send = view.findViewById(R.id.send_pic_button);
        // The button label carries the count of selected pictures, here 1.
        assertEquals("发送(1)", send.getText().toString());
        send.performClick();

        assertEquals(1, picked.size());
        assertEquals(picture.getAbsolutePath(), picked.get(0).getPath());
        // Sending removes the picker from its parent as well as handing the picture to the
        // listener.
        assertNull(view.getParent());
    }
}
