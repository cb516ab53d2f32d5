package com.bx.im.group.cue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The floating "new messages" cue of a chat list: shown while newer messages arrived below the
 * part of the list on screen, hidden once the list reaches them.
 */
public class CueFloatBtn extends AppCompatTextView {

    public CueFloatBtn(Context context) {
        super(context);
    }

    public CueFloatBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CueFloatBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
