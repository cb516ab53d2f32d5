/*
 * Builds the Dialog that LoadingTransformer shows. Both overloads inflate the same layout into a
 * Dialog with the shared theme, and neither dialog closes on a touch outside it. They differ only
 * in whether back or cancel closes the dialog, which the one-argument form always allows.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.user2.LayoutResources;

import app.user2.StyleResources;

import com.bx.soraka.trace.core.AppMethodBeat;

public class DialogFactory {
    public DialogFactory() {
    }

    public static Dialog createDialog(Context context) {
        AppMethodBeat.i(52904);
        // The layout is inflated with a null parent, so its root layout parameters are not applied
        // against any container.
        View view = LayoutInflater.from(context).inflate(LayoutResources.layoutThirdId, (ViewGroup)null);
        Dialog dialog = new Dialog(context, StyleResources.dialogTheme);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        AppMethodBeat.o(52904);
        return dialog;
    }

    public static Dialog createDialog(Context context, boolean isCancelable) {
        AppMethodBeat.i(52905);
        View view = LayoutInflater.from(context).inflate(LayoutResources.layoutThirdId, (ViewGroup)null);
        Dialog dialog = new Dialog(context, StyleResources.dialogTheme);
        dialog.setContentView(view);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(false);
        AppMethodBeat.o(52905);
        return dialog;
    }
}
