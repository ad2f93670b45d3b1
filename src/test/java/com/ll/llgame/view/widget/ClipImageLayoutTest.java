/*
 * Checks that ClipImageLayout crops a square from a 200 by 100 picture when the layout is 400 by
 * 800, giving a 400 by 400 result. It also checks that BitmapUtils can save that square to a file
 * that decodes back at the same size. Native graphics mode is needed so that the canvas fills and
 * the pixel reads work on real pixels.
 */
package com.ll.llgame.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import hi.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipImageLayoutTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void theSquareUnderTheFrameIsClippedAndSaved() throws Exception {
        // AppContext is given the application before the layout or BitmapUtils are used.
        hi.AppContext.init(RuntimeEnvironment.getApplication());
        // A wide picture: left half red, right half blue.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.BLUE);
        // Clipping to the left 100 by 100 before the second fill turns only the left half red and
        // keeps the right half blue.
        canvas.clipRect(0, 0, 100, 100);
        canvas.drawColor(Color.RED);

        ClipImageLayout layout = new ClipImageLayout(RuntimeEnvironment.getApplication(), null);
        // The padding is set for a 400 wide view before the source is set and before measure and
        // layout run.
        layout.adjustHorizontalPadding(400, 400);
        layout.setZoomImageViewSrc(picture);
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Layout gives the view its 400 by 800 size, which the clip is computed from.
        layout.layout(0, 0, 400, 800);

        // Worked numbers: scaling the 100-high picture up to fill 400 makes it 800 wide, and
        // centring it shifts it left by 200. So frame x 100 shows picture x 75, which is red, and
        // frame x 300 shows picture x 125, which is blue.
        Bitmap clipped = layout.getClippedBitmap();
        assertEquals(400, clipped.getWidth());
        assertEquals(400, clipped.getHeight());
        // Zoomed to cover the frame and centred: the middle of the picture fills it.
        assertEquals(Color.RED, clipped.getPixel(100, 200));
        assertEquals(Color.BLUE, clipped.getPixel(300, 200));

        File saved = new File(dir.getRoot(), "clip/1.png");
        // The clip folder does not exist yet under the fresh temporary root, so true here means
        // saveToFile wrote into a folder that was not there before.
        assertEquals(true, BitmapUtils.saveToFile(clipped, saved));
        Bitmap read = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(400, read.getWidth());
        assertEquals(400, read.getHeight());
    }
}
