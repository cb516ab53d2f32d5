/*
 * Stacks two full-size ImageViews in a FrameLayout: the avatar underneath, cropped to fill, and
 * the frame image on top. Both load by URL through ImageLoader2. The frame view stays hidden until
 * setAvatarFrame gets a non-empty URL, and a null or empty one hides it again.
 */
package com.mt.mtui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.media4.ImageLoader2;

/**
 * A round user avatar with the avatar frame the user wears drawn over it (no frame, none shown).
 */
public class BxAvatarView extends FrameLayout {
    private final ImageView avatarView;
    private final ImageView frameView;

    public BxAvatarView(Context context) {
        this(context, null);
    }

    public BxAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frameView = new ImageView(context);
        frameView.setVisibility(View.GONE);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, so the frame draws over the avatar.
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAvatar(String url) {
        ImageLoader2.getInstance().loadUrl(url, avatarView);
    }

    public void setAvatarFrame(String url) {
        // A null or empty URL hides the frame without loading, so the hidden view keeps any
        // earlier image.
        frameView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.getInstance().loadUrl(url, frameView);
        }
    }
}
