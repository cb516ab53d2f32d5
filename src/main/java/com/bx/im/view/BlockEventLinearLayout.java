/*
 * A LinearLayout that can swallow every touch aimed at its children and that reads its own size
 * changes to decide whether free space has opened beyond its content. Callers turn blocking on and
 * off with setBlock and register a KeyboardListener with setListener. On each resize after the
 * first, onSizeChanged compares the new height with the summed heights of the children up to the
 * first InputView. It stores the result in keyboardShown and notifies the listener only when that
 * flag flips.
 */
package com.bx.im.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.text2.DensityUtils;

public class BlockEventLinearLayout extends LinearLayout {

    /**
     * Called from onSizeChanged only when keyboardShown changes; while null, changes are still
     * recorded but nobody is told.
     */
    public KeyboardListener listener;

    /**
     * While true, onInterceptTouchEvent claims every event, so no child receives any.
     */
    public boolean block;
    public boolean keyboardShown;
    /**
     * False until the first onSizeChanged, which only sets it; the initial layout therefore never
     * counts as a change and keyboardShown starts false.
     */
    public boolean sizeInitialized;
    /**
     * Gap between layout height and counted child height that must be exceeded to count as shown;
     * each constructor sets it from DensityUtils.dp2px(100F).
     */
    public final int threshold;

    public BlockEventLinearLayout(Context context) {
        super(context);
        AppMethodBeat.i(130328);
        threshold = DensityUtils.dp2px(100F);
        AppMethodBeat.o(130328);
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public BlockEventLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(130329);
        threshold = DensityUtils.dp2px(100F);
        AppMethodBeat.o(130329);
    }

    public BlockEventLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(130330);
        threshold = DensityUtils.dp2px(100F);
        AppMethodBeat.o(130330);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BlockEventLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppMethodBeat.i(130334);
        threshold = DensityUtils.dp2px(100F);
        AppMethodBeat.o(130334);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If the dispatcher reports the call handled, its result is returned and none of the code
        // below runs.
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{ev}, this, false, 500, 0);
        if (patchResult.isSupported) {
            return (boolean) patchResult.result;
        }
        AppMethodBeat.i(130337);
        // Returning true takes the whole gesture from the children; otherwise LinearLayout's own
        // decision applies.
        if (this.block) {
            AppMethodBeat.o(130337);
            return true;

        }

        boolean intercept = super.onInterceptTouchEvent(ev);
        AppMethodBeat.o(130337);
        return intercept;
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{w, h, oldw, oldh}, this, false, 500, 1);
        if (patchResult.isSupported) {
            return;
        }

        AppMethodBeat.i(130340);
        super.onSizeChanged(w, h, oldw, oldh);

        if (!sizeInitialized) {
            sizeInitialized = true;
            AppMethodBeat.o(130340);
            return;
        }

        // Height taken by the children up to and including the input view
        int realH = 0;
        int child;
        int childCount = getChildCount();
        if (childCount > 0 && childCount > 0) {
            // Heights are summed in child order, stopping after the first InputView so views below
            // it are ignored; with no InputView every child is counted.
            for (child = 0; child < childCount; ++child) {
                View v = this.getChildAt(child);
                realH += v.getHeight();
                if (v instanceof InputView) {
                    break;
                }
            }
        }
        // Example: h = 1800 with children of 200 and 1000, the second an InputView, gives realH =
        // 1200 and a gap of 600, shown if threshold is under 600; a gap equal to threshold counts
        // as hidden.
        boolean nowShow = h - realH > threshold;
        // Only a transition notifies, so repeated resizes with the same result stay silent.
        if (keyboardShown != nowShow) {
            keyboardShown = nowShow;
            KeyboardListener localListener = this.listener;
            if (localListener != null) {
                localListener.onKeyboardVisibilityChanged(nowShow);
            }
        }
        AppMethodBeat.o(130340);
    }


    public void setBlock(boolean block) {
        this.block = block;
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(boolean keyboardShown);
    }
}
