package z2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.jiaoyi.R;

/**
 * The state view of a list or a page: loading, no data, or a failure the user taps to retry.
 * Attached, it stands in for the content it was given while a state shows; otherwise build()
 * gives the view for a list to place.
 */
public class EmptyViewBuilder {
    public static final int STATE_LOADING = 1;
    /** No data, no retry: the error tips when set, else the empty text. */
    public static final int STATE_EMPTY = 2;
    public static final int STATE_NO_NET = 3;
    public static final int STATE_ERROR = 4;
    /** Shown as STATE_EMPTY. */
    public static final int STATE_NO_DATA = 6;

    /** Told of a tap on a failure state (3 or 4), to load again. */
    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    private Context context;
    private View view;
    private View content;
    private boolean attached;
    private int state;
    private CharSequence emptyText;
    private int emptyImage = R.drawable.ic_status_empty;
    private CharSequence errorTips;
    private final int[] margins = new int[4];
    private OnStateChangedListener listener;

    public void setContext(Context context) {
        this.context = context;
    }

    /** Puts the state view over root, standing in for content (which may be root itself). */
    public void attach(ViewGroup root, View content) {
        context = root.getContext();
        this.content = content;
        attached = true;
        View statusView = build();
        if (content == root || content == null) {
            root.addView(statusView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            this.content = null;
        } else {
            // Beside the content, in its place while a state shows.
            ViewGroup parent = (ViewGroup) content.getParent();
            parent.addView(statusView, parent.indexOfChild(content) + 1, content.getLayoutParams());
        }
        statusView.setVisibility(View.GONE);
    }

    public void attach(ViewGroup root, int contentId) {
        attach(root, root.findViewById(contentId));
    }

    /** Whether attach placed the view; a list then leaves it where it is. */
    public boolean isAttached() {
        return attached;
    }

    /** The state view, made once from the context given; before any state it shows no data. */
    public View build() {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_status, null);
            view.setOnClickListener(v -> {
                if ((state == STATE_NO_NET || state == STATE_ERROR) && listener != null) {
                    listener.onStateChanged(state);
                }
            });
            applyMargins();
            draw();
        }
        return view;
    }

    /** Shows a state (the content hidden); any other value than the states hides the view. */
    public void setState(int state) {
        if (state < STATE_LOADING || (state > STATE_ERROR && state != STATE_NO_DATA)) {
            hide();
            return;
        }
        this.state = state;
        build().setVisibility(View.VISIBLE);
        draw();
        if (content != null) {
            content.setVisibility(View.GONE);
        }
    }

    private void draw() {
        View progress = view.findViewById(R.id.status_progress);
        ImageView image = view.findViewById(R.id.status_image);
        TextView text = view.findViewById(R.id.status_text);
        progress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        image.setVisibility(state == STATE_LOADING ? View.GONE : View.VISIBLE);
        text.setVisibility(state == STATE_LOADING ? View.GONE : View.VISIBLE);
        if (state == STATE_NO_NET || state == STATE_ERROR) {
            image.setImageResource(R.drawable.ic_status_error);
            text.setText(state == STATE_NO_NET ? R.string.status_no_net : R.string.status_error);
        } else if (state != STATE_LOADING) {
            image.setImageResource(emptyImage);
            CharSequence tips = errorTips != null ? errorTips : emptyText;
            text.setText(tips != null ? tips : context.getString(R.string.status_empty));
        }
    }

    /** No state shows: the content does. */
    public void hide() {
        state = 0;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
    }

    public void setEmptyText(CharSequence emptyText) {
        this.emptyText = emptyText;
        refresh();
    }

    public void setEmptyText(int resId) {
        setEmptyText(context.getString(resId));
    }

    public void setEmptyImage(int resId) {
        emptyImage = resId;
        refresh();
    }

    public void setErrorTips(int resId) {
        errorTips = context.getString(resId);
        refresh();
    }

    /** Margins around the image and text; below 0 means none. */
    public void setMarginLeft(int margin) {
        setMargin(0, margin);
    }

    public void setMarginTop(int margin) {
        setMargin(1, margin);
    }

    public void setMarginRight(int margin) {
        setMargin(2, margin);
    }

    public void setMarginBottom(int margin) {
        setMargin(3, margin);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    private void setMargin(int side, int margin) {
        margins[side] = Math.max(0, margin);
        applyMargins();
    }

    private void applyMargins() {
        if (view != null) {
            View box = view.findViewById(R.id.status_box);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) box.getLayoutParams();
            params.setMargins(margins[0], margins[1], margins[2], margins[3]);
            box.setLayoutParams(params);
        }
    }

    private void refresh() {
        if (view != null) {
            draw();
        }
    }
}
