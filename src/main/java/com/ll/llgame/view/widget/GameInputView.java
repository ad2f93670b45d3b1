/*
 * An input row built with view binding: an edit text, a clear button, an optional right-hand text
 * and a bottom divider. The constructor runs initView before initAttrs, because initAttrs writes
 * into the bound views. An internal watcher shows or hides the clear button after each change,
 * then forwards all three callbacks to one optional external watcher. A focus change shows the
 * button only when the field is focused and non-empty.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ll.llgame.R;
import com.ll.llgame.databinding.WidgetGameInputViewBinding;

import util.DensityUtil;

/**
 * des: 游戏内输入框
 */
public class GameInputView extends RelativeLayout {

    public WidgetGameInputViewBinding binding;
    /**
     * Only one external watcher is held; setTextWatcher replaces it, and null stops forwarding.
     */
    public TextWatcher textWatcher;

    public GameInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must come first: binding is null until initView inflates it.
        initView(context);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        // Indices, going by the calls: 0 is the hint, 1 the start padding, 2 the end padding, 3
        // the right text and 4 the text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GameInputView);
        // 输入提示
        String hint = a.getString(0);
        if (!TextUtils.isEmpty(hint)) {
            setHint(hint);
        }

        // 输入文本
        String text = a.getString(4);
        if (!TextUtils.isEmpty(text)) {
            // The internal watcher is already attached, so initial text runs afterTextChanged and
            // shows the clear button.
            setText(text);
        }

        String rightText = a.getString(3);
        if (!TextUtils.isEmpty(rightText)) {
            setRightText(rightText);
        } else {
            // The right text is hidden when the attribute is absent.
            binding.widgetGameInputRightText.setVisibility(GONE);
        }

        int startPadding = a.getDimensionPixelSize(1, 0);
        int endPadding = a.getDimensionPixelSize(2, 0);
        // Both paddings default to 0; the vertical padding is always set to 0.
        binding.standardInputView.setPadding(startPadding, 0, endPadding, 0);

        a.recycle();
    }

    public final void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaches the inflated root to this view.
        binding = WidgetGameInputViewBinding.inflate(layoutInflater, this, true);

        // Hidden until the field has text.
        binding.clearTextButton.setVisibility(GONE);
        binding.clearTextButton.setOnClickListener(this::clearText);

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is updated before forwarding, so the external watcher already sees
                // the new button state.
                if (s != null && s.toString().length() > 0) {
                    binding.clearTextButton.setVisibility(VISIBLE);
                } else {
                    binding.clearTextButton.setVisibility(GONE);
                }

                if (textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
            }
        });

        binding.editText.setOnFocusChangeListener(this::onFocusChanged);
    }

    public EditText getEditText() {
        return binding.editText;
    }

    public TextView getRightTextView() {
        return binding.widgetGameInputRightText;
    }

    public String getText() {
        return binding.editText.getText().toString();
    }

    public void setDivider(int visibility) {
        binding.bottomDivider.setVisibility(visibility);
    }

    public void setHint(CharSequence hint) {
        binding.editText.setHint(hint);
    }

    public void setHint(@StringRes int resId) {
        binding.editText.setHint(resId);
    }

    public void setInputMaxLength(int maxLength) {
        // Replaces any existing filters with this single length filter.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        binding.editText.setFilters(filters);
    }

    public void setInputType(int inputType) {
        binding.editText.setInputType(inputType);
    }

    /**
     * The margin is given in dp (10 at density 3 becomes 30px), and the cast needs the right text
     * to sit in a LinearLayout.
     */
    public void setRightMargin(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.widgetGameInputRightText.getLayoutParams();
        params.setMargins(0, 0, DensityUtil.dp2px(getContext(), margin), 0);
        binding.widgetGameInputRightText.setLayoutParams(params);
    }

    public void setRightText(CharSequence text) {
        // Null or empty text hides the right text, and its old text is left as it was.
        if (TextUtils.isEmpty(text)) {
            binding.widgetGameInputRightText.setVisibility(GONE);
        } else {
            binding.widgetGameInputRightText.setVisibility(VISIBLE);
            binding.widgetGameInputRightText.setText(text);
        }
    }

    public void setRightTextClickListener(View.OnClickListener l) {
        binding.widgetGameInputRightText.setOnClickListener(l);
    }

    public void setRightTextEnabled(boolean enabled) {
        binding.widgetGameInputRightText.setEnabled(enabled);
    }

    public void setText(CharSequence text) {
        binding.editText.setText(text);
    }

    /** The same as setText(CharSequence): with the String getter, Kotlin callers assign {@code text}. */
    public void setText(String text) {
        setText((CharSequence) text);
    }

    public int getInputType() {
        return binding.editText.getInputType();
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    private void clearText(View v) {
        // Clearing runs afterTextChanged, which hides the button and notifies the external
        // watcher.
        binding.editText.setText("");
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        // The same rule as the focus listener in EditTextWithClear: shown only when focused with
        // text.
        if (hasFocus && !binding.editText.getText().toString().isEmpty()) {
            binding.clearTextButton.setVisibility(VISIBLE);
        } else {
            binding.clearTextButton.setVisibility(GONE);
        }
    }
}
