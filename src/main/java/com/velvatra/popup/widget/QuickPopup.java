/*
 * Builds a popup whose behaviour, animations and content view come from a QuickPopupConfig held in
 * the config field. Each constructor requires a non-null config. When the superclass hook Q runs,
 * applyConfig passes each config getter and the tested flag bits to the matching superclass
 * setter, then binds the click listeners stored in the config. The animation and view overrides
 * read the same field and return null once isConfigUnusable reports it null or released. onDestroy
 * releases the config and clears the field, so every later override call takes that null path.
 */
package com.velvatra.popup.widget;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.popup.BaseLazyPopupWindow;

import java.util.HashMap;
import java.util.Map;

import popup.PopupClickListener;
import popupconfig.QuickPopupConfig;

public class QuickPopup extends BaseLazyPopupWindow {
    /**
     * Set in each constructor and set to null in onDestroy; read by applyConfig's listener step,
     * the animation and view overrides, and isConfigUnusable.
     */
    public QuickPopupConfig config;

    public QuickPopup(Fragment fragment, int w, int h, QuickPopupConfig config2) {
        super(fragment, w, h);
        // Each AppMethodBeat.i call is paired with an AppMethodBeat.o call carrying the same
        // number on every exit path, including just before a throw, as here.
        AppMethodBeat.i(105598);
        this.config = config2;
        // The superclass constructor has already run and the field is already assigned, so a null
        // config only surfaces as this NullPointerException after super(fragment, w, h) returns.
        if (config2 == null) {
            NullPointerException nullPointerException = new NullPointerException("QuickPopupConfig must be not null!");
            AppMethodBeat.o(105598);
            throw nullPointerException;
        }
        AppMethodBeat.o(105598);
    }

    /**
     * Same contract as the Fragment constructor, with a Dialog passed to the superclass instead.
     */
    public QuickPopup(Dialog dialog, int w, int h, QuickPopupConfig config2) {
        super(dialog, w, h);
        AppMethodBeat.i(105600);
        this.config = config2;
        if (config2 == null) {
            NullPointerException nullPointerException = new NullPointerException("QuickPopupConfig must be not null!");
            AppMethodBeat.o(105600);
            throw nullPointerException;
        }
        AppMethodBeat.o(105600);
    }

    public QuickPopup(Context context, int w, int h, QuickPopupConfig config2) {
        super(context, w, h);
        AppMethodBeat.i(105602);
        this.config = config2;
        if (config2 == null) {
            NullPointerException nullPointerException = new NullPointerException("QuickPopupConfig must be not null!");
            AppMethodBeat.o(105602);
            throw nullPointerException;
        }
        AppMethodBeat.o(105602);
    }

    @Override
    public void Q(View contentView) {
        // Every method begins by passing its arguments and a method index to PatchDispatcher. If
        // the result isSupported, the body is skipped; methods with a return value then return
        // dispatch.result cast to their return type.
        if (PatchDispatcher.dispatch(new Object[]{contentView}, this, false, 9279, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(105603);
        // The superclass Q runs first, and only then does applyConfig read this.config.
        super.Q(contentView);
        applyConfig(this.config);
        AppMethodBeat.o(105603);
    }

    public boolean isConfigUnusable() {
        boolean z = false;
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 9279, 8);
        if (dispatch.isSupported) {
            return ((Boolean) dispatch.result).booleanValue();
        }
        AppMethodBeat.i(105625);
        // True for a null config, which is the state after onDestroy, or for one whose isReleased
        // reports true. The four animation getters and y use this check to return null without
        // touching the config.
        if (this.config == null || this.config.isReleased()) {
            z = true;
        }
        AppMethodBeat.o(105625);
        return z;
    }

    @Override
    public Animation z() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 9279, 4);
        if (dispatch.isSupported) {
            return (Animation) dispatch.result;
        }
        AppMethodBeat.i(105617);
        if (isConfigUnusable()) {
            AppMethodBeat.o(105617);
            return null;
        }
        // z, D, B and F follow the same pattern, each forwarding one config getter: z to e, D to
        // u, B to f and F to v.
        Animation animation = this.config.e();
        AppMethodBeat.o(105617);
        return animation;
    }

    @Override
    public Animation D() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 9279, 3);
        if (dispatch.isSupported) {
            return (Animation) dispatch.result;
        }
        AppMethodBeat.i(105614);
        if (isConfigUnusable()) {
            AppMethodBeat.o(105614);
            return null;
        }
        Animation animation = this.config.u();
        AppMethodBeat.o(105614);
        return animation;
    }

    @Override
    public Animator B() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 9279, 5);
        if (dispatch.isSupported) {
            return (Animator) dispatch.result;
        }
        AppMethodBeat.i(105619);
        if (isConfigUnusable()) {
            AppMethodBeat.o(105619);
            return null;
        }
        Animator animator = this.config.f();
        AppMethodBeat.o(105619);
        return animator;
    }

    @Override
    public Animator F() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 9279, 6);
        if (dispatch.isSupported) {
            return (Animator) dispatch.result;
        }
        AppMethodBeat.i(105622);
        if (isConfigUnusable()) {
            AppMethodBeat.o(105622);
            return null;
        }
        Animator animator = this.config.v();
        AppMethodBeat.o(105622);
        return animator;
    }

    @Override
    public View y() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 9279, 7);
        if (dispatch.isSupported) {
            return (View) dispatch.result;
        }
        AppMethodBeat.i(105623);
        if (isConfigUnusable()) {
            AppMethodBeat.o(105623);
            return null;
        }
        // The value from config.d() goes through c before it is returned; a dispatched result
        // bypasses both.
        View view = c(this.config.d());
        AppMethodBeat.o(105623);
        return view;
    }

    /**
     * Generic, so subclasses of QuickPopupConfig can be passed, though only QuickPopupConfig
     * members are read.
     */
    public <C extends QuickPopupConfig> void applyConfig(C config2) {
        if (PatchDispatcher.dispatch(new Object[]{config2}, this, false, 9279, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(105611);
        // When t() is non-null it goes to a0, and the 16384 flag bit and r() are not used.
        // Otherwise Z receives that bit and r().
        if (config2.t() != null) {
            a0(config2.t());
        } else {
            Z((config2.flags & 16384) != 0, config2.r());
        }
        // Each flags test turns one bit into a boolean argument. For example, with flags = 129
        // (128 + 1), q0 and m0 get true, and every other bit-driven setter, such as b0 (16) or n0
        // (2), gets false.
        q0((config2.flags & 128) != 0);
        // Listeners are bound between q0 and i0, and they are read from this.config rather than
        // from config2.
        bindClickListeners();
        i0(config2.p());
        j0(config2.q());
        b0((config2.flags & 16) != 0);
        m0((config2.flags & 1) != 0);
        n0((config2.flags & 2) != 0);
        W((config2.flags & 4) != 0);
        r0(config2.h());
        T((config2.flags & 2048) != 0);
        U(config2.b());
        V((config2.flags & 256) != 0);
        o0((config2.flags & 8) != 0);
        k0(config2.g());
        X(config2.c());
        t(config2.j());
        h0(config2.o());
        f0(config2.m());
        g0(config2.n());
        e0(config2.l());
        l0(config2.s());
        d0(config2.i());
        AppMethodBeat.o(105611);
    }

    public final void bindClickListeners() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 9279, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(105613);
        // Each key is a view id resolved through k; each value pairs a listener with a Boolean
        // that chooses whether the click is wrapped.
        HashMap<Integer, Pair<View.OnClickListener, Boolean>> listeners = this.config.getClickListeners();
        if (listeners == null || listeners.isEmpty()) {
            AppMethodBeat.o(105613);
            return;
        }
        for (Map.Entry<Integer, Pair<View.OnClickListener, Boolean>> entry : listeners.entrySet()) {
            int intValue = entry.getKey().intValue();
            final Pair<View.OnClickListener, Boolean> value = entry.getValue();
            // An id for which k returns null is skipped without error, so its listener is never
            // attached.
            View view = k(intValue);
            if (view != null) {
                // value.second is unboxed here, so a null Boolean would throw a
                // NullPointerException.
                if (value.second.booleanValue()) {
                    // Runs the listener, then dismisses the popup
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The anonymous listener dispatches with its own class index, 9278,
                            // separate from the popup's 9279.
                            if (PatchDispatcher.dispatch(new Object[]{v}, this, false, 9278, 0).isSupported) {
                                return;
                            }
                            AppMethodBeat.i(105585);
                            Object obj = value.first;
                            if (obj != null) {
                                // A PopupClickListener has its popup field set to this QuickPopup
                                // before its onClick runs.
                                if (obj instanceof PopupClickListener) {
                                    ((PopupClickListener) obj).popup = QuickPopup.this;
                                }
                                ((View.OnClickListener) obj).onClick(v);
                            }
                            // h runs even when value.first is null, so a wrapped entry with no
                            // listener still triggers h on click.
                            QuickPopup.this.h();
                            AppMethodBeat.o(105585);
                        }
                    });
                } else {
                    // Unwrapped entries install value.first directly, which may be null; no popup
                    // field is set and h is not called.
                    view.setOnClickListener((View.OnClickListener) value.first);
                }
            }
        }
        AppMethodBeat.o(105613);
    }

    @Override
    public void onDestroy() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 9279, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(105627);
        // release(true) runs before the field is cleared and before super.onDestroy. After that,
        // isConfigUnusable sees null.
        QuickPopupConfig currentConfig = this.config;
        if (currentConfig != null) {
            currentConfig.release(true);
        }
        this.config = null;
        super.onDestroy();
        AppMethodBeat.o(105627);
    }
}
