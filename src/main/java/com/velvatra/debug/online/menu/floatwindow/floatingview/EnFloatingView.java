/*
 * Floating debug badge: inflates an icon-and-label layout into the draggable, edge-snapping base
 * view and, when attached, shows the stored "key_api_env" debug preference in the label, or an
 * empty label if it is unset. Drag and snap stay in the base class, clicks are timed from this
 * class's own DOWN timestamp, and every touch event is consumed.
 */
package com.velvatra.debug.online.menu.floatwindow.floatingview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import res.LayoutRes2;
import res.ResId;
import debugprefs.DebugPrefs;

/**
 * 浮标View
 */

public class EnFloatingView extends FloatingMagnetView {

    public final ImageView iconView;
    /**
     * Wall-clock ms of the latest ACTION_DOWN; read by isClick.
     */
    public long lastDownTime;

    public EnFloatingView(@NonNull Context context) {
        super(context, null);
        AppMethodBeat.i(841);
        FrameLayout.inflate(context, LayoutRes2.floatingLayout, this);
        iconView = findViewById(ResId.icon);
        AppMethodBeat.o(841);
    }

    @Override
    public void onAttachedToWindow() {
        // When the dispatcher reports the call as supported, the body is skipped; each method here
        // opens with this guard.
        if (PatchDispatcher.dispatch(new Object[]{}, this, false, 3475, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(842);
        super.onAttachedToWindow();
        TextView tv = findViewById(ResId.text);
        tv.setText(DebugPrefs.get("key_api_env", ""));
        AppMethodBeat.o(842);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchResult dispatchresult = PatchDispatcher.dispatch(new Object[]{event}, this, false, 3475, 2);
        if (dispatchresult.isSupported) {
            return (Boolean) dispatchresult.result;
        }
        AppMethodBeat.i(844);
        // The base call runs first and handles the click on UP. Its own isClick() call resolves
        // to the override below, which reads lastDownTime.
        super.onTouchEvent(event);
        // The time is stored only after the base handler has run; the base checks clicks on UP,
        // not on DOWN, so the next UP reads this DOWN's time.
        if (event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastDownTime = System.currentTimeMillis();
                    break;
            }
        }
        AppMethodBeat.o(844);
        // Returning true, unlike the base, keeps MOVE and UP events coming to this view.
        return true;
    }

    public void setIconImage(@DrawableRes int resId) {
        if (PatchDispatcher.dispatch(new Object[]{resId}, this, false, 3475, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(843);
        iconView.setImageResource(resId);
        AppMethodBeat.o(843);
    }

    @Override
    public boolean isClick() {
        PatchResult dispatchresult = PatchDispatcher.dispatch(new Object[]{}, this, false, 3475, 3);
        if (dispatchresult.isSupported) {
            return (Boolean) dispatchresult.result;
        }
        AppMethodBeat.i(845);
        // A click is an UP within 150 ms of DOWN: a press from 1000 to 1120 counts as a click, but
        // one from 1000 to 1200 does not.
        boolean click = (System.currentTimeMillis() - lastDownTime) < 150;
        AppMethodBeat.o(845);
        return click;
    }
}
