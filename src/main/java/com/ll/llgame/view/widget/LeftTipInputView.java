/*
 * Builds a form row from an inflated layout: a title on the left, an EditText, a clear button and
 * a bottom divider. The constructor inflates the layout first and only then applies XML
 * attributes, because every attribute setter writes into views held by the binding. Text changes
 * on the EditText go through one internal watcher that forwards them to whichever external
 * TextWatcher is stored at that moment. The clear button's visibility follows focus and the
 * current text. The public setters pass values straight to the bound views and can be called at
 * any time after construction.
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
import android.widget.RelativeLayout;

import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.WidgetLeftTipInputViewBinding;

/**
 * 拥有标题，hint，左侧editText的view
 */
public class LeftTipInputView extends RelativeLayout {

    public WidgetLeftTipInputViewBinding binding;

    /**
     * Inflation from XML enters here; a default style attribute of 0 means only the attrs and the
     * theme supply values.
     */
    public LeftTipInputView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LeftTipInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttributes(context, attrs);
    }

    /**
     * Reads the styleable by index: 0 hint, 1 text, 2 title, 3 colors, 4 divider, 5 editable.
     * Empty strings are skipped, so the layout's own values stay in place.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.ll.llgame.R.styleable.LeftTipInputView);
        String hint = typedArray.getString(0);
        if (!TextUtils.isEmpty(hint)) {
            setHint(hint);
        }
        String text = typedArray.getString(1);
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        String description = typedArray.getString(2);
        if (!TextUtils.isEmpty(description)) {
            setInputTitle(description);
        }
        // Defaults to true, so the field stays focusable unless the attribute is set to false; the
        // divider below follows the same rule.
        Boolean edit = typedArray.getBoolean(5,true);
        if (edit != null) {
            setEdit(edit);
        }
        Boolean divider = typedArray.getBoolean(4,true);
        if (divider != null) {
            setDivider(divider);
        }
        // The title color and the hint color are both read from index 3, each with its own
        // fallback gray when the attribute is absent.
        setTitleColor(typedArray.getColor(3, getResources().getColor(R.color.font_gray_333)));
        setEditColor(typedArray.getColor(3, getResources().getColor(R.color.font_gray_ccc)));

        // The array must not be read after it is recycled.
        typedArray.recycle();
    }

    public final void initView(final Context context) {
        // Attaches the inflated layout to this view as its child, so the binding fields are usable
        // from here on.
        binding = WidgetLeftTipInputViewBinding.inflateLeftTipInputView(LayoutInflater.from(context), this, true);
        // The clear button starts hidden and only appears through the focus listener below.
        binding.llGameLeftTipInputBtnClearText.setVisibility(GONE);
        binding.llGameLeftTipInputBtnClearText.setOnClickListener(v -> clearText(v));

        // Registered once. Each callback reads the textWatcher field at call time, so a later
        // setTextWatcher swaps or clears the delegate without registering again, and a null field
        // simply drops the event.
        binding.llGameLeftTipInputRightEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                TextWatcher textWatcher = LeftTipInputView.this.textWatcher;
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextWatcher textWatcher = LeftTipInputView.this.textWatcher;
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextWatcher textWatcher = LeftTipInputView.this.textWatcher;
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
            }
        });

        // Clear-button visibility is recomputed only when focus changes, not on typing, so text
        // entered while focused does not show the button until focus moves again.
        binding.llGameLeftTipInputRightEdittext.setOnFocusChangeListener((v, hasFocus) -> updateClearVisibility(v, hasFocus));

    }


    /**
     * Setting empty text fires the forwarded TextWatcher callbacks like any other edit.
     */
    private void clearText(View v) {
        binding.llGameLeftTipInputRightEdittext.setText("");
    }

    private void updateClearVisibility(View view, boolean hasFocus) {
        // Shown only when the field has focus and holds at least one character; for example,
        // focusing an empty field keeps the button GONE.
        if (hasFocus && !(binding.llGameLeftTipInputRightEdittext.getText().toString()).isEmpty()) {
            binding.llGameLeftTipInputBtnClearText.setVisibility(VISIBLE);
        } else {
            binding.llGameLeftTipInputBtnClearText.setVisibility(GONE);
        }
    }


    public EditText getEditText() {
        return binding.llGameLeftTipInputRightEdittext;
    }

    public String getText() {
        return binding.llGameLeftTipInputRightEdittext.getText().toString();
    }


    public void setDivider(Boolean divider) {
        if (!divider ) {
            binding.llGameLeftTipInputBottomDivider.setVisibility(GONE);
        } else {
            binding.llGameLeftTipInputBottomDivider.setVisibility(VISIBLE);
        }
    }

    /**
     * Controls focusability only; the text can still be changed from code through setText.
     */
    public void setEdit(Boolean edit) {
        binding.llGameLeftTipInputRightEdittext.setFocusable(edit);
        binding.llGameLeftTipInputRightEdittext.setFocusableInTouchMode(edit);
    }

    public void setEditColor(int color) {
        binding.llGameLeftTipInputRightEdittext.setHintTextColor(color);
    }

    public void setEditTextSize(float size) {
        binding.llGameLeftTipInputRightEdittext.setTextSize(size);
    }

    public void setHint(CharSequence hint) {
        binding.llGameLeftTipInputRightEdittext.setHint(hint);
    }

    /**
     * Replaces the whole filter array with a single length filter, so any filters set earlier on
     * the EditText are dropped.
     */
    public void setInputMaxLength(int maxLength) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        binding.llGameLeftTipInputRightEdittext.setFilters(filters);
    }

    public void setInputTitle(CharSequence title) {
        binding.llGameLeftTipInputTitle.setText(title);
    }

    public void setInputType(int type) {
        binding.llGameLeftTipInputRightEdittext.setInputType(type);
    }

    public void setText(CharSequence text) {
        binding.llGameLeftTipInputRightEdittext.setText(text);
    }

    /**
     * Applies one size to both the input and the title; setEditTextSize and setTitleTextSize each
     * change only one of them.
     */
    public void setTextSize(float size) {
        binding.llGameLeftTipInputRightEdittext.setTextSize(size);
        binding.llGameLeftTipInputTitle.setTextSize(size);
    }

    /**
     * Single delegate for the forwarding watcher registered in initView; null means no callbacks
     * are passed on.
     */
    public TextWatcher textWatcher;

    /**
     * 设置监听textchanged
     */
    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }


    public void setTitleTextSize(float size) {
        binding.llGameLeftTipInputTitle.setTextSize(size);
    }


    public void setTitleColor(int color) {
        binding.llGameLeftTipInputTitle.setTextColor(color);
    }
}
