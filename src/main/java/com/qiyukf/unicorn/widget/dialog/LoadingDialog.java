/*
 * A loading dialog with a progress bar and a message that the back key cannot dismiss.
 * showAutoDismiss shows it if needed and schedules it to close one second later on the main
 * thread. hideProgress removes the spinner, leaving only the message text.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;

import sdk.IdRes;
import sdk.LayoutRes;
import app.res4.ThemeIds;

public final class LoadingDialog extends Dialog {
    public ProgressBar progressBar;
    public TextView messageView;
    public Handler handler;

    public LoadingDialog(Context context) {
        super(context, ThemeIds.themeStyleA);
        AppMethodBeat.i(130759);
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.loadingDialog, null);
        this.progressBar = view.findViewById(IdRes.loadingDialogProgress);
        this.messageView = view.findViewById(IdRes.loadingDialogMessage);
        setContentView(view);
        setCancelable(false);
        AppMethodBeat.o(130759);
    }

    public final void hideProgress() {
        AppMethodBeat.i(130760);
        this.progressBar.setVisibility(View.GONE);
        AppMethodBeat.o(130760);
    }

    public final void setMessage(String message) {
        AppMethodBeat.i(130761);
        this.messageView.setText(message);
        AppMethodBeat.o(130761);
    }

    public final void showAutoDismiss() {
        AppMethodBeat.i(130762);
        if (!isShowing()) {
            show();
        }
        // Created once and reused; bound to the main looper, so the delayed close runs on the UI
        // thread.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        // Each call posts another runnable and none is removed. A second call 500 ms after the
        // first still closes the dialog 1000 ms after the first call.
        this.handler.postDelayed(new Runnable() {
            public final void run() {
                AppMethodBeat.i(130757);
                // Skips cancel when the dialog has already closed, for example through an earlier
                // runnable.
                if (LoadingDialog.this.isShowing()) {
                    LoadingDialog.this.cancel();
                }
                AppMethodBeat.o(130757);
            }
        }, 1000);
        AppMethodBeat.o(130762);
    }
}
