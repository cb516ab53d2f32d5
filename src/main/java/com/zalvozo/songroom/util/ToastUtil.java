/*
 * Shows Android toasts in three ways: static one-shot toasts posted to the main thread, an
 * instance builder that reuses one Toast across Long or Short calls before show(), and a 60-second
 * rate gate shared by the whole process. The gate keeps its last allowed time in a static field
 * guarded by the class lock. The builder's Toast and view belong to each instance.
 */
package com.zalvozo.songroom.util;

import meta.ResourceIds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.environment.EnvironmentService;


import io.reactivex.Flowable;

public class ToastUtil {
    /**
     * Time of the last allowed toast. The starting value of 0 lets the first check pass.
     */
    private static long lastToastTime = 0;
    private static final int SPACE_TIME = 60 * 1000;
    private Toast toast;
    private LinearLayout toastView;

    public static synchronized boolean isLimitToast() {
        AppMethodBeat.i(24218);
        long currentTimeMillis = System.currentTimeMillis();
        // Returns true, and records the time, only when more than 60,000 ms have passed. At t+30
        // s, or at exactly t+60 s, it returns false and keeps the old time.
        boolean isLimit = currentTimeMillis - lastToastTime <= SPACE_TIME;
        if (isLimit) {
            AppMethodBeat.o(24218);
            return false;
        }
        lastToastTime = currentTimeMillis;
        AppMethodBeat.o(24218);
        return true;
    }

    public static void showLong(Object text) {
        AppMethodBeat.i(24216);

        // Runs on the calling thread. A null text throws when toString is called on it.
        Toast.makeText(EnvironmentService.getInstance().getContext(), text.toString(), Toast.LENGTH_LONG).show();

        AppMethodBeat.o(24216);
    }

    public ToastUtil Long(Context context, CharSequence text) {
        AppMethodBeat.i(24205);

        if (null != toast) {
            // An existing toast is updated in place unless toastView has more than one child.
            if (toastView == null || toastView.getChildCount() <= 1) {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                toastView = null;
            }

        } else {
            toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            toastView = null;
        }

        AppMethodBeat.o(24205);
        return this;
    }

    public ToastUtil Short(Context context, CharSequence text) {
        AppMethodBeat.i(24199);

        if (null != toast) {
            if (toastView == null || toastView.getChildCount() <= 1) {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                toastView = null;
            }

        } else {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toastView = null;
        }

        AppMethodBeat.o(24199);
        return this;
    }


    public ToastUtil show() {
        AppMethodBeat.i(24207);

        // toast stays null until Long or Short has run, so one of them must be called first.
        toast.show();

        AppMethodBeat.o(24207);
        return this;
    }

    @SuppressLint("CheckResult")
    public static void show(final Object text) {
        AppMethodBeat.i(24210);

        // Emits once through ioToMain, so the toast is made on the main thread and this method can
        // be called from any thread. The returned Disposable is not kept.
        Flowable.just(1).compose(RxSchedulers.ioToMain())
                .subscribe(integer -> {
                    AppMethodBeat.i(24223);
                    Toast.makeText(EnvironmentService.getInstance().getContext(), text.toString(), Toast.LENGTH_SHORT).show();
                    AppMethodBeat.o(24223);
                });

        AppMethodBeat.o(24210);
    }

    @SuppressLint("CheckResult")
    public static void show(final int text) {
        AppMethodBeat.i(24213);
        Flowable.just(1).compose(RxSchedulers.ioToMain())
                .subscribe(integer -> {
                    AppMethodBeat.i(24221);
                    // The string resource is looked up on the main thread at the moment of
                    // emission.
                    Toast.makeText(EnvironmentService.getInstance().getContext(), ResourceIds.getString(text), Toast.LENGTH_SHORT).show();
                    AppMethodBeat.o(24221);
                });
        AppMethodBeat.o(24213);
    }

}
