/*
 * Tests ExpandableTextView's folding and FlowLayout's wrapping inside a real activity, because
 * both depend on measuring and laying out. The show helper hosts a view at a fixed width and then
 * idles the main looper. That way, work the views post during layout has run before any assertion
 * reads them.
 */
package com.veltevio.basic_lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ll.jiaoyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAndFlowWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Shows view width pixels wide in an activity, laid out and with its posted work done. */
    private static void show(View view, int width) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        // The width is exact and the height wraps, so the view's own lines or rows decide its
        // height.
        frame.addView(view, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(frame);
        // Runs what layout posted to the main looper; the checks read its results.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void longTextFoldsAndTheToggleUnfoldsItAndRecordsIt() {
        ExpandableTextView view = new ExpandableTextView(context);
        SparseBooleanArray collapsed = new SparseBooleanArray();
        StringBuilder text = new StringBuilder();
        // Sixty short words are far more than three lines at 300 pixels, so the text must fold.
        for (int i = 0; i < 60; i++) {
            text.append("line ").append(i).append(' ');
        }
        // 3 is the key under which the fold state is kept in collapsed.
        view.setExpandableText(text, collapsed, 3);
        show(view, 300);
        String more = context.getString(R.string.expandable_text_expand);
        assertTrue(view.getText().toString().endsWith("… " + more));
        // Folded text ends in an ellipsis, a space and the expand word, and fills exactly
        // COLLAPSED_LINES lines.
        assertEquals(ExpandableTextView.COLLAPSED_LINES, view.getLineCount());

        Spanned shown = (Spanned) view.getText();
        // Calls the first clickable span, the toggle, directly, as a tap on it would.
        shown.getSpans(0, shown.length(), ClickableSpan.class)[0].onClick(view);
        assertTrue(view.getText().toString().startsWith(text.toString()));
        assertTrue(view.getText().toString().endsWith(context.getString(R.string.expandable_text_collapse)));
        // With true as the default, this fails unless the toggle wrote false for key 3.
        assertFalse(collapsed.get(3, true));
    }

    @Test
    public void aChildThatWouldPassTheRightEdgeStartsANewLine() {
        FlowLayout flow = new FlowLayout(context);
        for (int i = 0; i < 3; i++) {
            // Three 40 by 20 children in 100 pixels: two fit side by side, filling 80, and the
            // third would end at 120, so it wraps.
            flow.addView(new View(context), new ViewGroup.MarginLayoutParams(40, 20));
        }
        show(flow, 100);
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(40, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
        // Two rows of 20 make a height of 40.
        assertEquals(40, flow.getMeasuredHeight());
    }
}
