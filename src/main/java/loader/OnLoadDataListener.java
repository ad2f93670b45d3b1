package loader;

/** Asked by a paged list for one page: page 0 first, pageSize rows a page. */
public interface OnLoadDataListener<T> {
    void onLoadData(int page, int pageSize, LoadDataCallback<T> callback);
}
