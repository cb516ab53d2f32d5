/*
 * Static helpers convert dp to pixels and report the screen and status bar sizes. Each public
 * method except getStatusBarHeight first asks the PatchDispatcher and returns its result if the
 * call is supported. Screen size is read once from the default display into the static fields
 * screenWidth and screenHeight, and whichever getter runs first fills both fields. A null context
 * falls back to the context from EnvironmentService.
 */
package app.meta;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

@Deprecated
public class ScreenUtils {
    /**
     * Both fields hold pixel sizes that stay 0 until the first successful display read. They are
     * public and mutable, and the getters return them whenever they are above 0.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static int dpToPx(float dp) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{new Float(dp)}, null, true, 8551, 6);
        if (dispatch.isSupported) {
            return ((Integer)dispatch.result).intValue();
        }
        AppMethodBeat.i(39098);
        // Passing a null context makes the two-argument overload use the environment context.
        int dpToPx = dpToPx(null, dp);
        AppMethodBeat.o(39098);
        return dpToPx;
    }

    public static int dpToPx(Context context, float dp) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context, new Float(dp)}, null, true, 8551, 7);
        if (dispatch.isSupported) {
            return ((Integer) dispatch.result).intValue();
        }
        AppMethodBeat.i(39100);
        if (context == null){
            context = EnvironmentService.getInstance().getContext();
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounding goes half away from zero because the cast truncates. At density 2.75, dp 1.3
        // gives 3.575 + 0.5 = 4.075, which becomes 4, and dp -1.3 gives -4.075, which becomes -4.
        int n = (int) (dp*scale + (dp > 0.0F ? 0.5F : -0.5F));

        AppMethodBeat.o(39100);
        return n;
    }

    public static int getScreenHeight() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], null, true, 8551, 3);
        if (dispatch.isSupported) {
            return ((Integer) dispatch.result).intValue();
        }
        AppMethodBeat.i(39092);
        int screenHeight = getScreenHeight(null);
        AppMethodBeat.o(39092);
        return screenHeight;
    }

    public static int getScreenHeight(Context context) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context}, null, true, 8551, 2);
        if (dispatch.isSupported) {
            return ((Integer) dispatch.result).intValue();
        }
        AppMethodBeat.i(39091);
        if (context == null){
            context = EnvironmentService.getInstance().getContext();
        }

        // Once cached, the first value read is returned without querying the display again.
        int i = screenHeight;
        if (i > 0) {
            AppMethodBeat.o(39091);
            return i;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // "window" is the system service name for WindowManager.
        Display defaultDisplay = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
        // If the display is null the fields stay 0, so this call returns 0 and the next call tries
        // again.
        if (defaultDisplay != null) {
            defaultDisplay.getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        int i2 = screenHeight;
        AppMethodBeat.o(39091);
        return i2;
    }

    public static int getScreenWidth() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], null, true, 8551, 1);
        if (dispatch.isSupported) {
            return ((Integer) dispatch.result).intValue();
        }
        AppMethodBeat.i(39089);
        int screenWidth = getScreenWidth(null);
        AppMethodBeat.o(39089);
        return screenWidth;
    }

    public static int getScreenWidth(Context context) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context}, null, true, 8551, 0);
        if (dispatch.isSupported) {
            return ((Integer) dispatch.result).intValue();
        }
        AppMethodBeat.i(39088);
        if (context == null){
            context = EnvironmentService.getInstance().getContext();
        }

        int i = screenWidth;
        if (i > 0) {
            AppMethodBeat.o(39088);
            return i;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display defaultDisplay = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
        if (defaultDisplay != null) {
            defaultDisplay.getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        int i2 = screenWidth;
        AppMethodBeat.o(39088);
        return i2;
    }

    @Deprecated
    public static int getStatusBarHeight(Context context) {
        AppMethodBeat.i(39105);
        int i = 0;
        // Tries the internal dimen class first, then the public resource id, then 25dp.
        try {
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            Object newInstance = cls.newInstance();
            // The field's value is read by reflection as an object, turned into a string and
            // parsed back into the int resource id.
            int i2 = Integer.parseInt(cls.getField("status_bar_height").get(newInstance).toString());
            i = context.getResources().getDimensionPixelSize(i2);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // i is still 0 if the reflective lookup threw, so a size of 0 counts as a failure too and
        // the public resource id is tried next.
        if (i <= 0) {
            try {
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                i = context.getResources().getDimensionPixelSize(identifier);
            }
            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (i <= 0){
            // The last fallback converts 25dp using the environment context's density.
            i = ScreenUtils.dpToPx(25.0f);
        }
        AppMethodBeat.o(39105);
        return i;
    }

}
