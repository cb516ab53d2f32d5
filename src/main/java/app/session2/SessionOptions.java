/*
 * Mutable session settings defaulting to caching on and threshold 350; DEFAULT is a single
 * instance built at class load and shared by every reader.
 */
package app.session2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * 会话各项参数设置
 */
public class SessionOptions {

    public static final SessionOptions DEFAULT;

    public String account;

    public String appKey;

    public boolean cacheEnabled = true;

    public UserInfoProvider userInfoProvider;

    public int threshold = 350;

    static {
        AppMethodBeat.i(102259);
        DEFAULT = new SessionOptions();
        AppMethodBeat.o(102259);
    }
}
