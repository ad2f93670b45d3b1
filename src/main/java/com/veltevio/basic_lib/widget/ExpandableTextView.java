/*
 * Keeps the caller's text in fullText and rebuilds what is shown on each setText, width change and
 * label tap. render lays the text out with a StaticLayout at the view's inner width; only text
 * longer than COLLAPSED_LINES is changed, into either a cut-down start with the expand label or
 * the whole text with the collapse label. Each label is a ClickableSpan that calls toggle. The
 * rendering flag lets render's own super.setText bypass the override. A caller-owned
 * SparseBooleanArray keyed by position holds each row's state, so recycled list rows come back
 * folded or open as the user left them.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.veltevio.basic_lib.R;

/**
 * A text that shows at most COLLAPSED_LINES lines, ending in "… 全文"; tapping "全文" shows the whole
 * text followed by "收起", which folds it again. A tap elsewhere on the text goes to the
 * OnClickBlock, and to the view's own click listener when the block does not take it.
 */
public class ExpandableTextView extends AppCompatTextView {

    /** Handles a tap on the text; true when it took the tap. */
    public interface OnClickBlock {
        boolean onClickBlock();
    }

    /**
     * Called only when a label tap opens the text, never when it folds or when setExpandableText
     * restores an open state.
     */
    public interface OnExpandListener {
        void onExpand();
    }

    /**
     * Also the threshold: text that lays out in this many lines or fewer is shown whole with no
     * label.
     */
    public static final int COLLAPSED_LINES = 4;

    private CharSequence fullText;
    private boolean expanded;
    /**
     * Set by a label tap and cleared by the next performClick, which it swallows so the same tap
     * does not also reach the block or the click listener.
     */
    private boolean toggleTapped;
    /**
     * True only while render passes its own text to super.setText.
     */
    private boolean rendering;
    private OnClickBlock onClickBlock;
    private OnExpandListener onExpandListener;
    /**
     * Owned by the caller; true or no entry means folded.
     */
    private SparseBooleanArray collapsedStatus;
    private int position;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ClickableSpan taps reach onClick only through a LinkMovementMethod.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnClickBlock(OnClickBlock onClickBlock) {
        this.onClickBlock = onClickBlock;
        // Makes taps reach performClick even when no OnClickListener is set.
        setClickable(true);
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    /** Shows text folded or not as collapsedStatus holds for position (folded when it holds nothing), and writes each toggle back there. */
    public void setExpandableText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        // get(position, true) yields true for an unseen row, so expanded starts false; a stored
        // false opens it.
        expanded = !collapsedStatus.get(position, true);
        setText(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (rendering) {
            super.setText(text, type);
            return;
        }
        // Null becomes an empty string so StaticLayout never gets null.
        fullText = text == null ? "" : text;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // getWidth is 0 before the first layout, so the first render shows the text whole and
        // unlabelled; a new width renders again, posted to run after this layout pass.
        if (w != oldw && fullText != null) {
            post(this::render);
        }
    }

    @Override
    public boolean performClick() {
        if (toggleTapped) {
            toggleTapped = false;
            return true;
        }
        if (onClickBlock != null && onClickBlock.onClickBlock()) {
            return true;
        }
        return super.performClick();
    }

    private void render() {
        CharSequence shown = fullText;
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // No width yet, or text that fits, is shown as it is.
        if (width > 0 && layoutOf(fullText, width).getLineCount() > COLLAPSED_LINES) {
            shown = expanded
                    ? withToggle(fullText, getContext().getString(R.string.expandable_text_collapse))
                    : folded(width);
        }
        rendering = true;
        super.setText(shown, BufferType.SPANNABLE);
        rendering = false;
    }

    /** The longest start of the text that still fits COLLAPSED_LINES lines with "… 全文" after it. */
    private CharSequence folded(int width) {
        String more = getContext().getString(R.string.expandable_text_expand);
        // Starts at the end of the last allowed line and removes one character per pass until text
        // plus "…" and the label fits; if the fourth line ends at 120 and that spills over, 119 is
        // tried next. It stops at one character even if that still does not fit.
        int end = layoutOf(fullText, width).getLineEnd(COLLAPSED_LINES - 1);
        CharSequence candidate;
        do {
            candidate = withToggle(new SpannableStringBuilder(fullText, 0, end).append('…'), more);
            end--;
        } while (end > 0 && layoutOf(candidate, width).getLineCount() > COLLAPSED_LINES);
        return candidate;
    }

    private CharSequence withToggle(CharSequence text, String label) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(' ');
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super skips the default link colour and underline.
                ds.setColor(getResources().getColor(R.color.expandable_text_toggle));
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private void toggle() {
        toggleTapped = true;
        expanded = !expanded;
        if (collapsedStatus != null) {
            // Stored as folded, matching how setExpandableText reads it.
            collapsedStatus.put(position, !expanded);
        }
        if (expanded && onExpandListener != null) {
            onExpandListener.onExpand();
        }
        render();
    }

    private StaticLayout layoutOf(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
