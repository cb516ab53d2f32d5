/*
 * Exposes a script-callable show method that opens an alert dialog with an optional title, an
 * optional message, an optional cancel button and a confirm button, and settles the caller's
 * promise from the button clicks. Unlike the action sheet plugin, it keeps no reference to the
 * dialog after showing it.
 */
package app.lux;

import android.content.DialogInterface;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.github.midatix.jscore.JSValue;
import com.github.midatix.jscore.JavaValue;
import com.velvatra.avenger.base.PatchDispatcher;

import com.github.midatix.jscore.JSObject;

import pub.doric.DoricContext;
import pub.doric.extension.bridge.DoricMethod;
import pub.doric.extension.bridge.DoricPlugin;
import pub.doric.extension.bridge.DoricPromise;
import pub.doric.plugin.DoricJavaPlugin;
import pub.doric.utils.ThreadMode;

import ui.dialog2.AlertDialogHelper;

@DoricPlugin(name = "luxAlertDialog")
public class LuxAlertDialogPlugin extends DoricJavaPlugin {
    public LuxAlertDialogPlugin(DoricContext doricContext) {
        super(doricContext);
    }

    /**
     * Runs on the UI thread. Each of "title", "content" and "cancelText" is applied only when it
     * is a string; the confirm button is always added, with an empty label when "confirmText" is
     * not a string. Confirm resolves the promise with no value, cancel rejects it with no value,
     * and a setup exception rejects it with the exception's message.
     */
    @DoricMethod(thread = ThreadMode.UI)
    public void show(JSObject doricArgs, DoricPromise promise) {
        // When the patch dispatcher reports isSupported, the whole method body is skipped.
        if (PatchDispatcher.dispatch(new Object[]{doricArgs, promise}, this, false, 6928, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(29530);
        try {
            AlertDialogHelper.Builder builder = new AlertDialogHelper.Builder(getDoricContext().getContext());
            JSValue title = doricArgs.getProperty("title");
            JSValue content = doricArgs.getProperty("content");
            JSValue cancelText = doricArgs.getProperty("cancelText");
            JSValue confirmText = doricArgs.getProperty("confirmText");
            if (title.isString()) {
                builder.setTitle(title.asString().value());
            }
            if (content.isString()) {
                builder.setMessage(content.asString().value());
            }
            if (cancelText.isString()) {
                // The cancel action uses the neutral button slot, so without a cancelText the
                // dialog offers only the confirm button.
                builder.setNeutralButton(cancelText.asString().value(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchDispatcher.dispatch(new Object[]{dialog, new Integer(which)}, this, false, 6926, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(29511);
                        promise.reject();
                        AppMethodBeat.o(29511);
                    }
                });
            }
            builder.setPositiveButton(confirmText.isString() ? confirmText.asString().value() : "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (PatchDispatcher.dispatch(new Object[]{dialog, new Integer(which)}, this, false, 6927, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(29519);
                    promise.resolve();
                    AppMethodBeat.o(29519);
                }
            });
            builder.show();
        } catch (Exception ex) {
            promise.reject(new JavaValue(ex.getLocalizedMessage()));
        }
        AppMethodBeat.o(29530);
    }
}
