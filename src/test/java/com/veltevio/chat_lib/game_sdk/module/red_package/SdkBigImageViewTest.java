/*
 * Shows a 40x30 PNG from a temporary folder in SdkCheckBigImageView over the activity through
 * ImagePreviewHelper. The test then checks that the view is topmost in the content and leaves on a
 * tap of its image.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package;

import static com.veltevio.chat_lib.module.red_package.RedPackagePopUpTest.await;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltevio.chat_lib.game_sdk.module.choose_pic.view.SdkCheckBigImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import preview.ImagePreviewHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkBigImageViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theBigPictureShowsOverTheGameUntilTapped() throws Exception {
        File picture = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality argument 100 has no effect; the file only needs to
            // be a decodable picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As the in-game picture row does on a tap.
        SdkCheckBigImageView view = new SdkCheckBigImageView(activity, picture.getAbsolutePath());
        ImagePreviewHelper.getInstance().show(view);
        // reload is called after show, and the image is waited for because the drawable appears
        // only once loading finishes.
        view.reload();
        ImageView image = (ImageView) view.getChildAt(0);
        await(() -> image.getDrawable() != null);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content frame is the topmost view, so this proves the picture
        // covers the screen.
        assertSame(view, content.getChildAt(content.getChildCount() - 1));
        image.performClick();
        assertNull(view.getParent());
    }
}
