package contract;

import android.app.Activity;

import java.util.List;

import g.PageHost;

/** The try-play task page, as its presenter sees it. */
public interface TaskView {
    /** The list has rows: it moves up over the header. */
    void adjustTopMargin();

    /** The list has all its rows: it leaves room below the last. */
    void adjustListMargin();

    PageHost getPageView();

    List getData();

    Activity getActivity();
}
