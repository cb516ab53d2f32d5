/*
 * Builds a non-cancelable tip dialog with BxTipDialog.Builder and the tip layout, without showing
 * it.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.mtui.common.BxTipDialog;

import resourceid.IdRes2;
import resourceid.LayoutRes2;

public class TipDialogHelper {
  public static Dialog createTipDialog(Activity context, String message) {
    AppMethodBeat.i(47702);
    BxTipDialog.Builder builder = new BxTipDialog.Builder(context);
    builder.setContentLayout(LayoutRes2.tipDialogLayout);
    Dialog dialog = builder.create();
    dialog.setCancelable(false);
    // A null or empty message leaves the message view as the layout defines it; otherwise the view
    // is made visible and filled.
    if (!TextUtils.isEmpty(message)) {
      TextView tipMessage = (TextView) dialog.findViewById(IdRes2.tipMessage);
      tipMessage.setVisibility(View.VISIBLE);
      tipMessage.setText(message);
    }
    AppMethodBeat.o(47702);
    return dialog;
  }
}
