/*
 * Tests picking pictures in PickImageView and the grid adapter's limit. picture() creates an empty
 * file and adds a row for it to the static ROWS list of AlbumLoaderTest's media provider. The
 * first test clears ROWS, adds two dated pictures and registers the provider. It then opens the
 * picker in an XPopup, picks both, and checks the listener gets them in pick order. The second
 * test builds an ImageGridAdapter directly with one picture already picked and a limit of 1.
 */
package com.veltevio.chat_lib.module.choose_pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.lay;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.choose_pic.view.PickImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import adapter.ImageGridAdapter;
import hi.AppContext;
import media.AlbumLoaderTest;
import model.PickParams;
import model.PickedImage;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickImageViewTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private String picture(String name, long date) throws Exception {
        File f = dir.newFile(name);
        // ROWS is static and shared with other tests, so each test must clear it before adding
        // rows.
        AlbumLoaderTest.MediaStoreProvider.ROWS.add(new Object[]{f.getPath(), "Camera", date});
        return f.getPath();
    }

    @Test
    public void picturesPickedFromTheAlbumAreSentInTheOrderTheyWerePicked() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Cleared before the provider is registered so only this test's two rows are listed.
        AlbumLoaderTest.MediaStoreProvider.ROWS.clear();
        String older = picture("a.jpg", 100L);
        String newer = picture("b.jpg", 200L);
        Robolectric.setupContentProvider(AlbumLoaderTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> sent = new ArrayList<>();
        PickParams params = new PickParams();
        params.setPickListener(images -> {
            for (PickedImage image : images) {
                sent.add(image.getPath());
            }
        });

        new XPopup.Builder(activity).asCustom(new PickImageView(activity, params)).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView grid = dialog.getWindow().getDecorView().findViewById(R.id.pic_list_view);
        // Loading is asynchronous; at least two rows must exist before children 0 and 1 can be
        // clicked.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 2);
        // The album shown from the start is named in the title bar.
        TextView album = dialog.getWindow().getDecorView().findViewById(R.id.album_text_view);
        // The album selected at start is expected to be the all-pictures one.
        assertEquals("所有图片", album.getText().toString());
        // Lays out the grid with a height of 4000 so both pictures have child views to click.
        lay(grid, 4000);
        grid.getChildAt(1).performClick();
        // Child 1 is clicked before child 0. The expected order (older, newer) is pick order only
        // if the grid lists newest first, date 200 ahead of 100.
        grid.getChildAt(0).performClick();
        TextView send = dialog.getWindow().getDecorView().findViewById(R.id.send_pic_button);
        assertEquals("发送(2)", send.getText().toString());
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The order here is the order of picking, not the order of the grid.
        assertEquals(List.of(older, newer), sent);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void picturesAlreadyPickedStayPickedAndCountTowardTheLimit() {
        AppContext.init(RuntimeEnvironment.getApplication());
        LinkedHashMap<String, PickedImage> picked = new LinkedHashMap<>();
        picked.put("/sdcard/a.jpg", new PickedImage("/sdcard/a.jpg", 0, 0));
        ArrayList<PickedImage> shown = new ArrayList<>(List.of(picked.get("/sdcard/a.jpg"),
                new PickedImage("/sdcard/b.jpg", 0, 0)));
        // The adapter gets a limit of 1 and the map already holding a.jpg, so the limit is used up
        // before any tap.
        ImageGridAdapter grid = new ImageGridAdapter(RuntimeEnvironment.getApplication(), shown, 1, count -> { }, picked);

        // Toggling b.jpg is refused and returns false, because a.jpg already fills the single
        // slot.
        assertFalse(grid.toggle(1));
        assertEquals(List.of("/sdcard/a.jpg"), new ArrayList<>(picked.keySet()));
        // The adapter's selection starts from the picked map it was given.
        assertTrue(grid.getSelectedMap().containsKey("/sdcard/a.jpg"));
    }
}
