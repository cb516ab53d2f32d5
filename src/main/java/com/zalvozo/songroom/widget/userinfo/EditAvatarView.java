/*
 * A FrameLayout that inflates an avatar-editing layout and switches its overlay views between
 * loading, reviewing, failed and success states. Each show state method sets the progress bar,
 * background, check icon and text, success image and hint together, so the latest call fully
 * decides what is shown. hideStatusViews hides only the background, and hideStatusViewsDelay runs
 * it on the main thread after a delay. The showImage overloads load an avatar from a URL or a
 * drawable, independent of the state views.
 */
package com.zalvozo.songroom.widget.userinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

import java.util.concurrent.TimeUnit;

import app.text2.DensityUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditAvatarView extends FrameLayout {

    /**
     * Delegates with null attributes so that inflation and view lookup happen only in the
     * two-argument constructor.
     */
    public EditAvatarView(Context context) {
        this(context, null);
    }

    private YppImageView editAvatar;
    private YppImageView avatarBg;
    private ImageView checkIcon;
    private TextView checkText;
    private ProgressBar progressbar;
    private ImageView successImage;
    private TextView updateAvatarHint;

    public EditAvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(27913);
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the findViewById calls below need these ids in that layout.
        LayoutInflater.from(context).inflate(R.layout.ents_user_view_edit_avatar, this);
        editAvatar = findViewById(R.id.editAvatar);
        avatarBg = findViewById(R.id.avatarBg);
        checkIcon = findViewById(R.id.checkIcon);
        checkText = findViewById(R.id.checkText);
        progressbar = findViewById(R.id.progressbar);
        successImage = findViewById(R.id.successImage);
        updateAvatarHint = findViewById(R.id.updateAvatarHint);
        AppMethodBeat.o(27913);
    }

    public void showImage(String imageUrl) {
        AppMethodBeat.i(27923);
        // A null or empty URL leaves the current image as it is rather than showing the
        // placeholder.
        if (!TextUtils.isEmpty(imageUrl)) {
            // The URL path rounds corners to 8dp converted to pixels, while the drawable overload
            // below sets no corner radius.
            editAvatar
                    .placeholder(R.drawable.default_load_img_efefef)
                    .error(R.drawable.default_load_img_efefef)
                    .cornerRadius(DensityUtils.dp2px(8.0F))
                    .load(imageUrl);
        }
        AppMethodBeat.o(27923);
    }

    public void showImage(int drawable) {
        AppMethodBeat.i(27925);
        editAvatar
                .placeholder(R.drawable.default_load_img_efefef)
                .error(R.drawable.default_load_img_efefef)
                .load(drawable);
        AppMethodBeat.o(27925);
    }

    /**
     * Only the background is hidden; the progress bar, check icon, text and hint keep whatever
     * visibility the last state gave them.
     */
    public void hideStatusViews() {
        AppMethodBeat.i(27917);
        avatarBg.setVisibility(View.GONE);
        AppMethodBeat.o(27917);
    }

    public void showReviewing() {
        AppMethodBeat.i(27920);
        progressbar.setVisibility(View.GONE);
        avatarBg.setVisibility(View.VISIBLE);
        checkIcon.setVisibility(View.VISIBLE);
        checkText.setVisibility(View.VISIBLE);
        checkText.setText(getContext().getString(R.string.ents_user_reviewing));
        successImage.setVisibility(View.GONE);
        // INVISIBLE keeps the hint's layout space, so surrounding views do not shift between
        // states, unlike GONE.
        updateAvatarHint.setVisibility(View.INVISIBLE);
        AppMethodBeat.o(27920);
    }

    public void showLoading() {
        AppMethodBeat.i(27930);
        progressbar.setVisibility(View.VISIBLE);
        avatarBg.setVisibility(View.VISIBLE);
        checkIcon.setVisibility(View.GONE);
        checkText.setVisibility(View.GONE);
        successImage.setVisibility(View.GONE);
        updateAvatarHint.setVisibility(View.INVISIBLE);
        AppMethodBeat.o(27930);
    }

    public void showFail(String failMessage) {
        AppMethodBeat.i(27934);
        progressbar.setVisibility(View.GONE);
        avatarBg.setVisibility(View.VISIBLE);
        checkIcon.setVisibility(View.VISIBLE);
        checkText.setVisibility(View.VISIBLE);
        checkText.setText(getContext().getString(R.string.ents_user_review_fail));
        successImage.setVisibility(View.GONE);
        updateAvatarHint.setVisibility(View.VISIBLE);
        // A null or empty message falls back to the default failure string.
        if (!TextUtils.isEmpty(failMessage)) {
            updateAvatarHint.setText(failMessage);
        } else {
            updateAvatarHint.setText(R.string.ents_user_edit_avatar_fail);
        }
        AppMethodBeat.o(27934);
    }


    /**
     * Hides every status view, including the success image, leaving only the avatar visible.
     */
    public void showSuccess() {
        AppMethodBeat.i(27936);
        progressbar.setVisibility(View.GONE);
        avatarBg.setVisibility(View.GONE);
        checkIcon.setVisibility(View.GONE);
        checkText.setVisibility(View.GONE);
        successImage.setVisibility(View.GONE);
        updateAvatarHint.setVisibility(View.INVISIBLE);
        AppMethodBeat.o(27936);
    }

    public void hideStatusViewsDelay(long delay) {
        AppMethodBeat.i(27937);
        // The timer emits once after delay milliseconds, and observeOn moves the callback to the
        // main thread, because the visibility change must run there.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> hideStatusViewsAfterDelay(aLong));
        AppMethodBeat.o(27937);
    }

    /**
     * The emitted value is ignored; only the timing matters.
     */
    private void hideStatusViewsAfterDelay(Long aLong) throws Exception {
        AppMethodBeat.i(27940);
        hideStatusViews();
        AppMethodBeat.o(27940);
    }
}
