/*
 * A title label above a field that is shown either as an editable input or as read-only content
 * text. setEditText and setHint show the input and hide the content; setContent does the reverse,
 * but only for non-empty text. Titles go through applyTitle, which can add a red required star and
 * shrink a bracketed part.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.jiaoyi.R;

public class InfoInputWidget extends FrameLayout {

    public TextView title;
    public TextView contentView;
    public EditText inputView;

    /**
     * Kept for inflating the layout in initView.
     */
    public Context context;

    public InfoInputWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_info_input, this);
        title = findViewById(R.id.widget_info_input_title);
        inputView = findViewById(R.id.widget_info_edit_info);
        contentView = findViewById(R.id.widget_info_input_content);
    }

    public void setTitle(CharSequence text) {
        applyTitle(text, false, false);
    }

    public void setRequiredTitle(CharSequence text, boolean showRequired) {
        applyTitle(text, showRequired, false);
    }

    /**
     * Required "Price" becomes "Price*", with the red span over index 5 to 6. With setRate,
     * everything from the first "(" to the last ")" is drawn at 60% size, so the text must contain
     * both.
     */
    public void applyTitle(CharSequence text, boolean showRequired, boolean setRate) {
        SpannableString spannableString = new SpannableString(text);
        if (showRequired) {
            // Rebuilt from text plus the star, so text.length() is the star's index.
            spannableString = new SpannableString(text + "*");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_red)),
                text.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (setRate) {
            spannableString.setSpan(new RelativeSizeSpan(0.6f), spannableString.toString().indexOf("("),
                spannableString.toString().lastIndexOf(")") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        title.setText(spannableString);
    }

    public EditText getEditText() {
        return inputView;
    }

    public void setEditText(CharSequence text) {
        inputView.setText(text);
        inputView.setVisibility(VISIBLE);
        contentView.setVisibility(GONE);
    }

    public void setContent(CharSequence text) {
        // Empty or null content is ignored, leaving the current text and visibility as they are.
        if (!TextUtils.isEmpty(text)) {
            contentView.setText(text);
            contentView.setVisibility(VISIBLE);
            inputView.setVisibility(GONE);
        }
    }

    public void setHint(CharSequence text) {
        inputView.setHint(text);
        inputView.setVisibility(VISIBLE);
        contentView.setVisibility(GONE);
    }
}
