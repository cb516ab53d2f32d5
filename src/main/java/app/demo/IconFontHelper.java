/*
 * Loads an icon font from the app assets once and caches it in a static field. It also applies
 * that font, with an optional string resource, to a TextView. setIconText gets its font through
 * getTypeface, so whichever method runs first pays for the asset load.
 */
package app.demo;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class IconFontHelper {

    /**
     * Shared cache for the loaded font; it stays null while loading fails, so each later call
     * tries the load again.
     */
    public static Typeface typeface;

    /**
     * 获取字体插件
     *
     * @param context context
     * @return typeface
     */
    public static Typeface getTypeface(Context context) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context}, null, true, 4666, 0);
        if (dispatch.isSupported) {
            return (Typeface) dispatch.result;
        }
        AppMethodBeat.i(108035);
        // Only the first successful load is kept; the context passed in serves only to reach the
        // assets.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "iconfont/yuer_iconfont.ttf");//设置字体插件
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Typeface typeface2 = typeface;
        AppMethodBeat.o(108035);
        return typeface2;
    }

    /**
     * 设置图标
     *
     * @param view 显示图标的view
     * @param res  text string res id
     */
    public static void setIconText(Context context, TextView view, @StringRes int res) {
        if (PatchDispatcher.dispatch(new Object[]{context, view, new Integer(res)}, null, true, 4666, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(108037);
        Context context2 = view.getContext();
        if (context2 == null) {
            AppMethodBeat.o(108037);
            return;
        }
        // A zero id skips setText and keeps the current text, but the font is still applied; the
        // string comes from the view's own context.
        if (res != 0) {
            view.setText(context2.getString(res));
        }
        if (getTypeface(context) != null) {
            view.setTypeface(getTypeface(context));
        }
        AppMethodBeat.o(108037);
    }
}
