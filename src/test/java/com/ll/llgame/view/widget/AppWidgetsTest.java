/*
 * Tests four app widgets, each built on the application context alone without an activity. One
 * checks the size spans a price view puts on its text, and one checks the dots and endless adapter
 * of an image cycle. Another checks how an anchor indicator selects and shifts its anchors. The
 * last checks which URLs a web view keeps and which it hands off. Each test reads the widget's
 * state straight back after calling its setters.
 */
package com.ll.llgame.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;

import com.garrofen.widget.ExBaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSymbolAndTheAppendedWordTakeTheirOwnSizes() {
        PriceTextView price = new PriceTextView(context);
        price.setRMBSymbolSize(20);
        // The appended word 余额 is two characters, so its span must start at the text length minus
        // 2.
        price.setSpanAppendText(14, "余额");
        price.setText("¥30 余额");
        Spanned text = (Spanned) price.getText();
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(2, spans.length);
        // The first span is the symbol's: size 20, covering only index 0 to 1, the ¥ sign.
        assertEquals(20, spans[0].getSize());
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(1, text.getSpanEnd(spans[0]));
        assertEquals(14, spans[1].getSize());
        assertEquals(text.length() - 2, text.getSpanStart(spans[1]));
    }

    @Test
    public void aCycleOfImagesGetsADotEachAndStartsOnTheFirstImage() {
        CycleImageViewPager pager = new CycleImageViewPager(context);
        pager.setImageUrls(new ArrayList<>(Arrays.asList("https://img.example/1.png", "https://img.example/2.png")));
        assertEquals(2, pager.dotContainer.getChildCount());
        // The adapter reports Integer.MAX_VALUE pages so the cycle can be swiped without end.
        assertEquals(Integer.MAX_VALUE, pager.viewPager.getAdapter().getCount());
        // The current item may start deep in that range, so only its remainder by 2 is checked; 0
        // means the first of the two images.
        assertEquals(0, pager.viewPager.getCurrentItem() % 2);
    }

    @Test
    public void anchorsFollowTheListAndMoveWhenRowsAreInserted() {
        List<Integer> tapped = new ArrayList<>();
        AnchorIndicator indicator = new AnchorIndicator(context);
        indicator.setIndicatorData(Arrays.asList(
                new AnchorIndicator.AnchorIndicatorData("A", 0, tapped::add),
                new AnchorIndicator.AnchorIndicatorData("B", 5, tapped::add),
                new AnchorIndicator.AnchorIndicatorData("C", 9, tapped::add)));
        // The anchors are the children of the indicator's first child, in the order given.
        ViewGroup row = (ViewGroup) indicator.getChildAt(0);

        // Position 7 is at or after B's 5 and before C's 9, so the anchor at index 1 is selected
        // and A is not.
        indicator.updateSelection(7);
        assertTrue(row.getChildAt(1).isSelected());
        assertFalse(row.getChildAt(0).isSelected());

        // After updateOffsets(2, 3), B is expected at 8 and C at 12 while A stays at 0. Position 7
        // is then before B, so A is selected.
        indicator.updateOffsets(2, 3);
        indicator.updateSelection(7);
        assertTrue(row.getChildAt(0).isSelected());
        // Tapping C calls its listener with its moved position, 9 + 3 = 12, and selects it.
        row.getChildAt(2).performClick();
        assertEquals(Arrays.asList(12), tapped);
        assertTrue(row.getChildAt(2).isSelected());
    }

    @Test
    public void linksForOtherAppsLeaveTheWebViewAndWebLinksStay() {
        // The subclass returns fixed product id, version and agent values so the web view can be
        // built in a test.
        ExBaseWebView web = new ExBaseWebView(context, null) {
            @Override
            public int getProductId() {
                return 1;
            }

            @Override
            public String getProductVersion() {
                return "1.0";
            }

            @Override
            public String getExtraAgentString() {
                return "test";
            }
        };
        // interceptUrl returns false for an https link, leaving it to the web view, and true for a
        // tel: link, which it hands to an activity with the same URI as data.
        assertFalse(web.interceptUrl("https://example.org/page"));
        assertTrue(web.interceptUrl("tel:10086"));
        assertEquals(Uri.parse("tel:10086"), shadowOf((Application) context).getNextStartedActivity().getData());
    }
}
