package recycler;

/** A row holder told when its row enters and leaves the window. */
public interface WindowAttachListener {
    void onAttached();

    void onDetached();
}
