/*
 * Static factories that build Android dialogs from the app's dialog layouts and styles, without
 * showing them. Each inflates the content view, applies the style and sets cancel behaviour, so
 * taps outside the dialog never close it.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;

import resourceid.LayoutRes2;
import resourceid.StyleRes2;

public class DialogHelper {
  public static Dialog createDialog(final Context context) {
    AppMethodBeat.i(47465);
    // Inflated with a null parent, so layout attributes on the layout's root element are not
    // applied.
    View contentView = LayoutInflater.from(context).inflate(LayoutRes2.dialogLayout, null);
    Dialog dialog = new Dialog(context, StyleRes2.dialogStyle);
    dialog.setContentView(contentView);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    AppMethodBeat.o(47465);
    return dialog;
  }

  public static Dialog createDialogCancelable(final Context context, boolean cancelable) {
    AppMethodBeat.i(47468);
    View contentView = LayoutInflater.from(context).inflate(LayoutRes2.dialogLayout, null);
    Dialog dialog = new Dialog(context, StyleRes2.dialogStyle);
    dialog.setContentView(contentView);
    // Same as createDialog, except that passing false also stops the back key from closing it.
    dialog.setCancelable(cancelable);
    dialog.setCanceledOnTouchOutside(false);
    AppMethodBeat.o(47468);
    return dialog;
  }

  public static Dialog createAltDialog(final Context context) {
    AppMethodBeat.i(47472);
    View contentView = LayoutInflater.from(context).inflate(LayoutRes2.altDialogLayout, null);
    Dialog dialog = new Dialog(context, StyleRes2.altDialogStyle);
    dialog.setContentView(contentView);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    AppMethodBeat.o(47472);
    return dialog;
  }
}
