package com.velvatra.lux.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Lux search bar: a rounded box holding one search field. Typing, the keyboard's search key and
 * clearing the field are reported to the SearchBarListener.
 */
public class LuxSearchBar extends FrameLayout {

    /** What a screen hears from the bar; each event it does not override is ignored. */
    public abstract static class SearchBarListener {
        public void onTextChanged(LuxSearchBar searchBar, EditText editText, Editable s) {
        }

        /** After each edit of the text. */
        public void afterTextChanged(LuxSearchBar searchBar, EditText editText, Editable s) {
        }

        /** The search key (or performSearch); true when the search was handled. */
        public boolean onSearch(LuxSearchBar searchBar, EditText editText, Editable s) {
            return false;
        }

        public void onCancel(LuxSearchBar searchBar) {
        }

        public void onClear(LuxSearchBar searchBar, EditText editText) {
        }

        /** A tap on the input field. */
        public void onInputClick(LuxSearchBar searchBar, EditText editText) {
        }
    }

    private final EditText editText;
    private final GradientDrawable background = new GradientDrawable();
    private int borderWidth;
    private int borderColor;
    private SearchBarListener listener;

    public LuxSearchBar(Context context) {
        this(context, null);
    }

    public LuxSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()));
        setBackground(background);
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                listener.onTextChanged(LuxSearchBar.this, editText, s);
                listener.afterTextChanged(LuxSearchBar.this, editText, s);
                if (s.length() == 0) {
                    listener.onClear(LuxSearchBar.this, editText);
                }
            }
        });
        editText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onInputClick(LuxSearchBar.this, editText);
            }
        });
        editText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) ->
                actionId == EditorInfo.IME_ACTION_SEARCH && listener != null
                        && listener.onSearch(LuxSearchBar.this, editText, editText.getText()));
    }

    /** Searches for the current text as the keyboard's search key would. */
    public boolean performSearch() {
        return listener != null && listener.onSearch(this, editText, editText.getText());
    }

    public void setHint(String hint) {
        setHintText(hint);
    }

    public void showKeyboard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setSearchBarListener(SearchBarListener listener) {
        this.listener = listener;
    }

    public void setBarBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        background.setStroke(borderWidth, borderColor);
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        background.setStroke(borderWidth, borderColor);
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }

    /** The size in px. */
    public void setTextSize(int size) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setHintText(String hint) {
        editText.setHint(hint);
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    public void setText(String text) {
        editText.setText(text);
        editText.setSelection(editText.length());
    }

    public EditText getEditText() {
        return editText;
    }

    public void hideKeyboard() {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
