/*
 * Builds a loading dialog from a progress layout with a loading style and returns it without
 * showing it, so the caller must call show(). The back key can close it, but touches outside
 * cannot. It also declares a listener with leave and minimize callbacks.
 */
package com.zalvozo.songroom.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

public class DialogUtil {

    private static Boolean isShowing = false;

    public interface CloseChatRoomListener {
        void onLeave(View view);

        void onMinimize(View view);
    }

    public static Dialog getLoadingTextDialog(Context context) {
        AppMethodBeat.i(23555);
        View view = LayoutInflater.from(context).inflate(R.layout.ents_view_dialog_progress, null);

        final Dialog progressDialog = new Dialog(context, R.style.EntsYpplibLoadingDialogStyle);
        progressDialog.setContentView(view);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        AppMethodBeat.o(23555);
        return progressDialog;
    }

}
