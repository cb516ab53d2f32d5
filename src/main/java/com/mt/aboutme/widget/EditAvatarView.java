/*
 * Inflates its layout into itself and keeps the image, spinner and status text. setAvatar and the
 * three show-methods each set both the spinner's and the status line's visibility, so whichever
 * runs last decides the state line. None of them clears the image.
 */
package com.mt.aboutme.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elralix.ui.widget.yppmageview.YppImageView;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes2;

/**
 * The avatar of the edit-info screen, with one state line under it: uploading (a spinner), under
 * review, or an upload error. setAvatar shows a new image and clears the state line.
 */
public class EditAvatarView extends FrameLayout {

    private final YppImageView avatar;
    private final ProgressBar progress;
    private final TextView status;

    public EditAvatarView(Context context) {
        this(context, null);
    }

    public EditAvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes2.editAvatarView, this);
        avatar = findViewById(IdRes2.editAvatarImage);
        progress = findViewById(IdRes2.editAvatarProgress);
        status = findViewById(IdRes2.editAvatarStatus);
    }

    public void setAvatar(@Nullable String url) {
        progress.setVisibility(View.GONE);
        status.setVisibility(View.GONE);
        // A null or empty url keeps the image already loaded, while the state line is still
        // cleared.
        if (!TextUtils.isEmpty(url)) {
            avatar.load(url);
        }
    }

    public void showUploading() {
        progress.setVisibility(View.VISIBLE);
        // Hides the status text so an earlier review or error line does not stay next to the
        // spinner.
        status.setVisibility(View.GONE);
    }

    public void showUnderReview() {
        progress.setVisibility(View.GONE);
        status.setVisibility(View.VISIBLE);
        // Always the fixed string resource; unlike showError, no server text can be shown here.
        status.setText(StringRes2.avatarUnderReview);
    }

    /** An empty message shows the default upload-failed text. */
    public void showError(@Nullable String message) {
        progress.setVisibility(View.GONE);
        status.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(message)) {
            status.setText(StringRes2.avatarUploadFailed);
        } else {
            status.setText(message);
        }
    }
}
