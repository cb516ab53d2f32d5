/*
 * Shows a looping APNG loading animation in a FrameLayout, alongside a text view and an image view
 * taken from an inflated layout. Every constructor runs initView, which loads the animation from a
 * raw resource, puts it in the image view and starts it. After that, the drawable's running state
 * follows the view: detaching stops it, attaching restarts it only while the view is VISIBLE, and
 * setVisibility starts or stops it. Three of its four methods first ask PatchDispatcher and return
 * at once, skipping their own body, when the dispatch result reports isSupported.
 */
package com.elralix.zedui.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import res.LayoutIds;
import res.ResIds;
import res.ResRaws;

import com.github.penfeizhou.animation.apng.APNGDrawable;

public class NONOLoadingView extends FrameLayout {
    /**
     * These three fields are filled only by initView; if initView returns early through the
     * dispatch, they stay null.
     */
    public TextView loadingText;
    public ImageView loadingImage;
    public APNGDrawable loadingDrawable;

    public NONOLoadingView(@NonNull Context context) {
        super(context);
        AppMethodBeat.i(105989);
        // Cleared before initView so that, when initView returns early, the drawable stays null
        // and the null checks in the attach, detach and visibility methods skip all animation
        // work.
        this.loadingDrawable = null;
        initView();
        AppMethodBeat.o(105989);
    }

    public NONOLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(105990);
        this.loadingDrawable = null;
        initView();
        AppMethodBeat.o(105990);
    }

    public NONOLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(105993);
        this.loadingDrawable = null;
        initView();
        AppMethodBeat.o(105993);
    }

    public final void initView() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4575, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(105996);
        View rootView = inflate(getContext(), LayoutIds.dub_nono_loading, this);
        this.loadingText = (TextView) rootView.findViewById(ResIds.loading_text);
        this.loadingImage = (ImageView) rootView.findViewById(ResIds.loading_image);
        this.loadingDrawable = APNGDrawable.fromResource(getContext(), ResRaws.nono_loading);
        this.loadingDrawable.setLoopLimit(-1);
        this.loadingImage.setImageDrawable(this.loadingDrawable);
        // Started right away, even before the view is attached to a window; a later detach stops
        // it.
        this.loadingDrawable.start();
        AppMethodBeat.o(105996);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached while INVISIBLE or GONE stays stopped until setVisibility(VISIBLE), and
        // a drawable that is already running is left alone.
        if (this.loadingDrawable != null && getVisibility() == View.VISIBLE && !this.loadingDrawable.isRunning()) {
            this.loadingDrawable.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4575, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(105999);
        super.onDetachedFromWindow();
        if (this.loadingDrawable != null) {
            // Stopping on detach keeps an off-screen view from animating. Re-attaching while
            // visible restarts it, as does setVisibility(VISIBLE).
            this.loadingDrawable.stop();
        }
        AppMethodBeat.o(105999);
    }

    @Override
    public void setVisibility(int visibility) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(visibility)}, this, false, 4575, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(106002);
        super.setVisibility(visibility);
        // Restart the animation when shown, stop it when hidden
        if (this.loadingDrawable != null) {
            // Both INVISIBLE and GONE stop the animation.
            if (visibility == View.VISIBLE) {
                // Only a stopped drawable is restarted, so setting VISIBLE on a view that is
                // already showing does not interrupt the running animation.
                if (!this.loadingDrawable.isRunning()) {
                    this.loadingDrawable.stop();
                    this.loadingDrawable.start();
                }
            } else {
                this.loadingDrawable.stop();
            }
        }
        AppMethodBeat.o(106002);
    }
}
