package recycler;

import android.view.ViewGroup;

import com.veltevio.chat_lib.common.adapter.BaseAdapter;
import com.veltevio.chat_lib.common.adapter.BaseViewHolder;

/** Gives the chat library's BaseAdapter each row's view type and the holder for a type. */
public interface ViewHolderProvider {
    int getViewType(Object item, int position);

    BaseViewHolder createViewHolder(BaseAdapter<?> adapter, ViewGroup parent, int viewType);
}
