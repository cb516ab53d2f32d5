/*
 * Finishes the wrapped activity from any of three triggers: a dialog button click, a dialog
 * cancel, or being run as a Runnable, which is how AutoCloseTimer schedules it. Both dialog
 * callbacks delegate to run, so every trigger ends in the same activity.finish call. Each method
 * returns early without finishing when PatchDispatcher reports the call as supported.
 */
package qrcode.scan;

import android.app.Activity;
import android.content.DialogInterface;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

public final class ActivityFinisher
    implements android.content.DialogInterface.OnClickListener, android.content.DialogInterface.OnCancelListener, Runnable
{
    public final Activity activity;

    public ActivityFinisher(Activity activity1)
    {
        activity = activity1;
    }

    public void onCancel(DialogInterface dialogInterface)
    {
        if (!PatchDispatcher.dispatch(new Object[] {
            dialogInterface
        }, this, false, 9045, 0).isSupported) {
            AppMethodBeat.i(107931);
            run();
            AppMethodBeat.o(107931);
            return;
        } else {
            return;
        }
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        if (!PatchDispatcher.dispatch(new Object[] {
            dialogInterface, new Integer(i)
        }, this, false, 9045, 1).isSupported) {
            AppMethodBeat.i(107932);
            run();
            AppMethodBeat.o(107932);
            return;
        } else {
            return;
        }
    }

    public void run()
    {
        if (!PatchDispatcher.dispatch(new Object[0], this, false, 9045, 2).isSupported) {
            AppMethodBeat.i(107933);
            // When scheduled by AutoCloseTimer this runs on the executor's daemon thread rather
            // than on the main thread.
            activity.finish();
            AppMethodBeat.o(107933);
            return;
        } else {
            return;
        }
    }
}
