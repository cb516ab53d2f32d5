/*
 * A frame that holds a single text view and starts hidden. showTips fills the text, recolours it
 * for the theme and shows the frame. setTipsVisible only toggles visibility, and updateTheme only
 * recolours the text.
 */
package com.bx.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The area above the chat's gift panel that describes the chosen gift.
 */
public class GiftDescViewNew extends FrameLayout {

    private final TextView tipsView;
    private OnNoticeClickListener noticeClickListener;

    public GiftDescViewNew(Context context) {
        this(context, null);
    }

    public GiftDescViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipsView = new TextView(context);
        addView(tipsView);
        // GONE keeps the empty frame out of layout until showTips or setTipsVisible(true) reveals
        // it.
        setVisibility(GONE);
    }

    public void setNoticeClickListener(OnNoticeClickListener listener) {
        noticeClickListener = listener;
    }

    /**
     * Shows the tips of the chosen gift (giftType 5 is a backpack gift).
     */
    public void showTips(int giftType, String tips, boolean themeMode, String token) {
        tipsView.setText(tips);
        updateTheme(themeMode);
        setVisibility(VISIBLE);
    }

    public void setTipsVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void updateTheme(boolean themeMode) {
        // Uses white text in theme mode and dark grey otherwise, both fully opaque ARGB values.
        tipsView.setTextColor(themeMode ? 0xFFFFFFFF : 0xFF333333);
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(android.view.View view, int schemeType, String scheme);
    }
}
