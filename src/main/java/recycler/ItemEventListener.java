package recycler;

import android.view.View;

/** Told of taps and long presses on the rows of the chat library's BaseAdapter. */
public interface ItemEventListener {
    void onItemClick(View view, int position, Object item);

    /** True: the long press was handled. */
    boolean onItemLongClick(View view, int position, Object item);
}
