/*
 * Builds Dialog instances without showing them, in a configurable variant and a default variant.
 * Each one inflates a layout as its content view and uses a style theme. Each method first asks
 * PatchDispatcher, and when it reports the call as supported, returns its result instead of
 * building anything. Neither variant can be dismissed by touching outside it. Only createDialog
 * lets the caller choose whether back-press cancelling is allowed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import dialogres.LayoutIds;
import dialogres.StyleIds;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

/**
 * @description: dialog工具类
 */
public class DialogHelper {

    public static Dialog createDialog(Context context, boolean isCancelable) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context, new Boolean(isCancelable)}, (Object) null, true, 3276, 1);
        if (dispatch.isSupported) {
            return (Dialog) dispatch.result;
        }
        AppMethodBeat.i(78024);
        // Inflating with a null parent means the inflater does not apply the root layout
        // parameters from the layout.
        View dialog = LayoutInflater.from(context).inflate(LayoutIds.dialogLayout, null);
        Dialog dialog2 = new Dialog(context, StyleIds.dialogStyle);
        dialog2.setContentView(dialog);
        dialog2.setCancelable(isCancelable);
        dialog2.setCanceledOnTouchOutside(false);
        AppMethodBeat.o(78024);
        return dialog2;
    }

    public static Dialog createDefaultDialog(Context context) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context}, (Object) null, true, 3276, 2);
        if (dispatch.isSupported) {
            return (Dialog) dispatch.result;
        }
        AppMethodBeat.i(78025);
        View dialog = LayoutInflater.from(context).inflate(LayoutIds.defaultDialogLayout, null);
        Dialog dialog2 = new Dialog(context, StyleIds.defaultDialogStyle);
        dialog2.setContentView(dialog);
        dialog2.setCancelable(true);
        dialog2.setCanceledOnTouchOutside(false);
        AppMethodBeat.o(78025);
        return dialog2;
    }
}
