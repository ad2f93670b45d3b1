package recycler;

/** A row of the chat library's AdvancedAdapter: its view type and what it shows. */
public class AdapterItem {
    private final int viewType;
    private final Object data;

    public AdapterItem(int viewType, Object data) {
        this.viewType = viewType;
        this.data = data;
    }

    public int getViewType() {
        return viewType;
    }

    public Object getData() {
        return data;
    }
}
