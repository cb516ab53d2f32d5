/*
 * Persists one integer, the latest keyboard height, in a private SharedPreferences file that is
 * created lazily and shared through a static field. Both the save and get methods obtain that
 * instance through getPreferences. Each static method first consults PatchDispatcher with a null
 * receiver and returns its result when isSupported is set.
 */
package keyboard;

import android.content.Context;
import android.content.SharedPreferences;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

/**
 * 存储最近一次的键盘高度
 */
public class KeyboardHeightStore {
    private static final String KEY_KEYBOARD_HEIGHT = "sp.key.keyboard.height";
    /**
     * volatile together with the class lock in getPreferences gives double-checked initialization,
     * so only the first caller's context creates the instance.
     */
    public static volatile SharedPreferences prefs;




    /**
     * @param height  高度
     */
    public static boolean saveKeyboardHeight(Context context, int height) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{context, new Integer(height)}, null, true, 8670, 0);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        AppMethodBeat.i(52546);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_KEYBOARD_HEIGHT, height);
        // commit writes synchronously and returns whether the write succeeded, and that result is
        // what the caller receives.
        boolean result = editor.commit();
        AppMethodBeat.o(52546);
        return result;
    }


    /**
     * @param defaultHeight 默认的键盘高度
     */
    public static int getKeyboardHeight(Context context, int defaultHeight) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{context, new Integer(defaultHeight)}, null, true, 8670, 2);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        AppMethodBeat.i(52548);
        SharedPreferences preferences = getPreferences(context);
        // defaultHeight is returned until a height has been saved.
        int result = preferences.getInt(KEY_KEYBOARD_HEIGHT, defaultHeight);
        AppMethodBeat.o(52548);
        return result;
    }


    public static SharedPreferences getPreferences(Context context) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{context}, null, true, 8670, 1);
        if (proxy.isSupported) {
            return (SharedPreferences) proxy.result;
        }
        AppMethodBeat.i(52547);
        if (prefs == null) {
            synchronized (KeyboardHeightStore.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating the instance.
                if (prefs == null) {
                    prefs = context.getSharedPreferences("keyboard.common", Context.MODE_PRIVATE);
                }
            }
        }
        AppMethodBeat.o(52547);
        return prefs;
    }
}
