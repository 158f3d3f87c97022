/*
 * EditText that puts a clear icon in the end (right) compound drawable slot. Every constructor
 * calls init, which loads the icon and watches text changes. updateClearIcon recomputes visibility
 * after each text or focus change and keeps the other three compound drawables as they are.
 * onTouchEvent treats a finger lift over the icon's strip as a clear.
 */
package com.talveza.artifact.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.talveza.artifact.R;

/**
 * An EditText with a clear icon at its end. The icon shows while the field has focus and text;
 * a tap on it empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearIcon;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.widget_clear_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have empty bounds. onTouchEvent also reads these bounds for the tap area.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state for any text set in XML; an unfocused field starts without the
        // icon.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Called from the super constructor's setText too, before init has loaded the icon.
        if (clearIcon == null) {
            return;
        }
        // E.g. a focused field holding "ab" shows the icon; losing focus or deleting both
        // characters hides it.
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Slots are left, top, right, bottom, so only slot 2 changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift is checked, and only while the icon is shown; down and move events
        // pass straight to super.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // E.g. width 600, right padding 20 and icon width 48 give iconStart 532, so lifts at x
            // from 532 to 600 clear. The y position is not checked.
            int iconStart = getWidth() - getPaddingRight() - clearIcon.getBounds().width();
            if (event.getX() >= iconStart && event.getX() <= getWidth()) {
                // The text change runs onTextChanged, which hides the icon. Returning true keeps
                // super from also handling the event.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
