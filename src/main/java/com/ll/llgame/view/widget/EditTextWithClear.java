/*
 * Wraps an inflated EditText and a clear icon. XML attributes may set the initial hint, text and
 * input type. Listeners keep the icon visible while there is text after an edit; on a focus change
 * it shows only if the field is focused and non-empty. Tapping the icon empties the field.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.jiaoyi.R;

/**
 * 包含清除按钮的EditText
 */
public class EditTextWithClear extends FrameLayout {

    /**
     * Both views come from the inflated layout by id, so the layout must contain et_text and
     * iv_clear.
     */
    public EditText editText;
    public ImageView clearView;

    public EditTextWithClear(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextWithClear(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.widget_edit_text_with_clear, this);
        editText = (EditText) findViewById(R.id.et_text);
        clearView = (ImageView) findViewById(R.id.iv_clear);

        // Attribute indices, going by the calls: 0 is the hint, 1 the input type and 2 the text.
        TypedArray a = context.obtainStyledAttributes(attrs, com.ll.llgame.R.styleable.EditTextWithClear);
        String hint = a.getString(0);
        String text = a.getString(2);
        // -1 marks the attribute as absent, leaving the layout's own input type.
        int inputType = a.getInteger(1, -1);
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            // The icon must be shown here by hand, because the watcher is attached only later in
            // setupListeners.
            clearView.setVisibility(VISIBLE);
        }
        if (inputType != -1) {
            editText.setInputType(inputType);
        }
        a.recycle();

        // Runs after the initial setText, so that text fires no watcher.
        setupListeners();
    }

    public final void setupListeners () {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On edits the icon follows only emptiness, not focus.
                if (TextUtils.isEmpty(s)) {
                    clearView.setVisibility(GONE);
                } else {
                    clearView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty text fires onTextChanged, which hides the icon.
                editText.setText("");
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Visible only when focused and non-empty; losing focus always hides it.
                if (hasFocus && !editText.getText().toString().isEmpty()) {
                    clearView.setVisibility(VISIBLE);
                } else {
                    clearView.setVisibility(GONE);
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setText(String content) {
        editText.setText(content);
    }
}
