/*
 * Owns one lazily created QQ SDK instance, built from the app's QQ_APP_ID metadata, and starts QQ
 * authorization with it. The instance is created in the constructor of the holder-based singleton.
 * After release sets it to null, login builds it again before use.
 */
package login;

import app.meta.AppInfo;
import app.meta.MetaDataReader;

import android.app.Activity;
import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.tauth.Tencent;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

public class QqLoginManager {
    public Tencent tencent;

    /**
     * The holder class is loaded on the first call, so the manager and its SDK instance are built
     * only once, at that point.
     */
    public static QqLoginManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final QqLoginManager INSTANCE;

        static {
            AppMethodBeat.i(84125);
            INSTANCE = new QqLoginManager();
            AppMethodBeat.o(84125);
        }
    }

    public QqLoginManager() {
        super();
        AppMethodBeat.i(84130);
        initTencent();
        AppMethodBeat.o(84130);
    }

    public final void initTencent() {
        // When the patch result reports isSupported, tencent is not assigned here, and it may stay
        // null.
        if (PatchDispatcher.dispatch(new Object[0], this, false, 8260, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(84132);
        // 入参是QQ互联申请的AppId
        Context context = EnvironmentService.getInstance().getContext();
        // The integer app id is turned into a string by concatenation, and 0 is used when the
        // metadata entry is absent.
        tencent = Tencent.createInstance(MetaDataReader.getMetaInt(context, "QQ_APP_ID", 0) + "", context);
        AppMethodBeat.o(84132);
    }

    /**
     * 判断是否安装了QQ
     */
    public boolean isQqInstalled(Context context) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{context}, this, false, 8260, 2);
        if (result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        }
        AppMethodBeat.i(84134);
        // QQ counts as installed if either of the two package names is present.
        boolean result1 = AppInfo.isAppInstalled(context, "com.tencent.mobileqq") || AppInfo.isAppInstalled(context, "com.tencent.qqlite");
        AppMethodBeat.o(84134);
        return result1;
    }

    /**
     * Release only drops the reference, and the next login call re-creates the instance.
     */
    public void release() {
        if (tencent == null) {
            return;
        }
        tencent = null;
    }

    /**
     * 授权登录
     */
    public void login(Activity context, QqAuthListener listener) {
        if (PatchDispatcher.dispatch(new Object[]{context, listener}, this, false, 8260, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(84133);
        // A null listener also triggers re-initialization. Login itself runs only when both the
        // SDK instance and the listener are non-null, and otherwise the call does nothing.
        if (listener == null || tencent == null) {
            initTencent();
        }
        if (tencent != null && listener != null) {
            tencent.login(context, "all", listener);
        }
        AppMethodBeat.o(84133);
    }

}
