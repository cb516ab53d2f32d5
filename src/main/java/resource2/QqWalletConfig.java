/*
 * Reads the integer QQ_APP_ID from app metadata once, when the class loads. It keeps the id as
 * text, plus a wallet scheme made by putting "qqwallet" in front of it: an id of 123 gives
 * "qqwallet123".
 */
package resource2;

import app.meta.MetaDataReader;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.environment.EnvironmentService;

/**
 * Description : qq钱包配置
 */
public class QqWalletConfig {

    /** qq app id */
    public static final String qqAppId;
    /** qq钱包 scheme */
    public static final String qqWalletScheme;

    static {
        AppMethodBeat.i(107630);
        qqAppId = "" + MetaDataReader.getMetaInt(EnvironmentService.getInstance().getContext(), "QQ_APP_ID", 0);
        qqWalletScheme = "qqwallet" + qqAppId;
        AppMethodBeat.o(107630);
    }
}
