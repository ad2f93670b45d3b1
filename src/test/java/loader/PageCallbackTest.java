/*
 * Drives PageCallback, which passes one page of results both to a list of rows and to an
 * EmptyViewBuilder status view. setUp attaches the status builder to a FrameLayout that also holds
 * a content view, and records each retry click in retries. A new callback is built for every
 * request, with its page index and page size. On page 0, building it shows the progress state.
 * onSuccess adds the rows and answers more or end depending on whether the page came back full.
 * onError shows a retry message on page 0 and marks load-more as failed on a later page.
 */
package loader;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.jiaoyi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import z2.EmptyViewBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageCallbackTest {
    /** The rows and the last paging answer, as an adapter would hold them. */
    private static class Rows implements PageCallback.Pages<String> {
        final List<String> data = new ArrayList<>();
        /**
         * Null until the callback answers; after that it holds more, end or fail, one for each of
         * the three load-more calls.
         */
        String paging;

        public List<String> getData() { return data; }
        public void setNewData(List<String> rows) { data.clear(); data.addAll(rows); }
        public void addData(Collection<? extends String> rows) { data.addAll(rows); }
        public void loadMoreComplete() { paging = "more"; }
        public void loadMoreEnd() { paging = "end"; }
        public void loadMoreFail() { paging = "fail"; }
    }

    private final Rows rows = new Rows();
    private final EmptyViewBuilder status = new EmptyViewBuilder();
    private View content;
    private View statusView;
    private final List<Integer> retries = new ArrayList<>();

    @Before
    public void setUp() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        content = new View(root.getContext());
        root.addView(content);
        // attach ties the status view to root and to content, which the callbacks then show and
        // hide in turn.
        status.attach(root, content);
        status.setEmptyText("暂无代金券");
        // A click on the status view passes the failed state to this listener, so retries lists
        // each state that was retried.
        status.setOnStateChangedListener(retries::add);
        statusView = status.build();
    }

    private String statusText() {
        // Reads the message currently shown in the built status view.
        return ((TextView) statusView.findViewById(R.id.status_text)).getText().toString();
    }

    @Test
    public void fullPagesAskForMoreAndAShortOneIsTheLast() {
        // Page 0 with size 2: constructing the callback alone shows the progress spinner and hides
        // the content.
        PageCallback<String> first = new PageCallback<>(rows, status, 0, 2);
        assertEquals(View.VISIBLE, statusView.findViewById(R.id.status_progress).getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        // Two rows fill a page of two, so more may follow; the status view goes and the content
        // shows.
        first.onSuccess(List.of("a", "b"));
        assertEquals("more", rows.paging);
        assertEquals(View.GONE, statusView.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());

        // Page 1 gets one row for a page size of two. The short page ends loading, and its row is
        // appended after page 0's rows.
        new PageCallback<>(rows, status, 1, 2).onSuccess(List.of("c"));
        assertEquals(List.of("a", "b", "c"), rows.data);
        assertEquals("end", rows.paging);
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyText() {
        // A null result on page 0 counts as empty: the empty text shows, the content stays hidden,
        // and paging ends.
        new PageCallback<>(rows, status, 0, 20).onSuccess(null);

        assertEquals("暂无代金券", statusText());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals("end", rows.paging);
    }

    @Test
    public void aFailedFirstPageOffersRetryAndALaterOneLeavesTheRows() {
        // STATE_NO_NET on page 0 shows the network retry text; the message argument is empty here.
        new PageCallback<>(rows, status, 0, 20).onError(EmptyViewBuilder.STATE_NO_NET, "");
        assertEquals("网络不给力，点击重试", statusText());
        statusView.performClick();
        assertEquals(List.of(EmptyViewBuilder.STATE_NO_NET), retries);

        new PageCallback<>(rows, status, 0, 1).onSuccess(List.of("a"));
        // The no-argument onError on page 1 reports a failed load-more, and it keeps page 0's row
        // and the content on screen.
        new PageCallback<>(rows, status, 1, 1).onError();
        assertEquals("fail", rows.paging);
        assertEquals(List.of("a"), rows.data);
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
