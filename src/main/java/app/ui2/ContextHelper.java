/*
 * Calls getResources and getPackageName on the given context and discards both results; a null
 * context throws NullPointerException.
 */
package app.ui2;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;

public class ContextHelper
{

    public ContextHelper()
    {
    }

    public static void initContextResources(Context context)
    {
        AppMethodBeat.i(114039);
        context.getResources();
        context.getPackageName();
        AppMethodBeat.o(114039);
    }
}
