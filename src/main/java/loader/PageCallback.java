package loader;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import z2.EmptyViewBuilder;

/**
 * A paged list's answer to one page request. Page 0 replaces the rows and a later page adds to
 * them; a page shorter than the page size is the last. While a list without rows waits for page 0
 * its status view shows loading, then no data or the failure; a later page that fails lets the list
 * offer to ask again.
 */
public class PageCallback<T> implements LoadDataCallback<T> {

    /** Where the pages land: the list's adapter. */
    public interface Pages<T> {
        List<T> getData();

        void setNewData(List<T> data);

        void addData(Collection<? extends T> data);

        /** More pages may follow. */
        void loadMoreComplete();

        /** That was the last page. */
        void loadMoreEnd();

        /** The page asked for did not come. */
        void loadMoreFail();
    }

    private final Pages<T> pages;
    private final EmptyViewBuilder status;
    private final int page;
    private final int pageSize;

    /** status may be null: a list without a status view. */
    public PageCallback(Pages<T> pages, EmptyViewBuilder status, int page, int pageSize) {
        this.pages = pages;
        this.status = status;
        this.page = page;
        this.pageSize = pageSize;
        if (showsStatus()) {
            status.setState(EmptyViewBuilder.STATE_LOADING);
        }
    }

    @Override
    public void onSuccess(List<T> list) {
        List<T> rows = list == null ? Collections.emptyList() : list;
        if (page == 0) {
            pages.setNewData(rows);
            if (status != null) {
                // A status view that is the list's empty row shows only while the list has no rows.
                if (rows.isEmpty() || !status.isAttached()) {
                    status.setState(EmptyViewBuilder.STATE_EMPTY);
                } else {
                    status.hide();
                }
            }
        } else {
            pages.addData(rows);
        }
        if (rows.size() < pageSize) {
            pages.loadMoreEnd();
        } else {
            pages.loadMoreComplete();
        }
    }

    /** The message is for callers that answer failures themselves; the list shows its own. */
    @Override
    public void onError(int code, String message) {
        if (showsStatus()) {
            status.setState(code == EmptyViewBuilder.STATE_NO_NET ? code : EmptyViewBuilder.STATE_ERROR);
        }
        pages.loadMoreFail();
    }

    private boolean showsStatus() {
        return page == 0 && status != null && pages.getData().isEmpty();
    }
}
