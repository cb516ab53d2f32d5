/*
 * Resolves the name to show for an IM account and recognises customer-service accounts.
 * resolveDisplayName prefers a user remark, looked up by getRemarkName, over the nickname, except
 * for the signed-in user's own account. isKefuToken checks a fixed token and then a token string
 * read from ConfigService.
 */
package app.im.convert2;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.mt.aboutme.remark.SimpleRemarkBean;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.configservice.ConfigService;

import app.remark.RemarkCache;
import app.user2.UserManager;
import app.meta.StringUtils;

import java.util.ArrayList;

/**
 * Desc: 消息备注操作辅助类
 */
public class RemarkHelper {
    public static String resolveDisplayName(String nick, String token) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{nick, token}, null, true, 2110, 0);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }

        AppMethodBeat.i(1866);
        // Order of preference: the user's own account returns nick; otherwise a valid remark;
        // otherwise a valid nick; otherwise an empty string. Example: a friend with the remark
        // "Bob" and the nick "bob99" shows "Bob".
        if (StringUtils.isValidText(token)) {
            // 检测是否自己
            if (token.equals(UserManager.getInstance().getAccId())) {
                AppMethodBeat.o(1866);
                // For the user's own account, nick is returned without any validity check.
                return nick;
            }

            // 加载备注名
            String remarkName = getRemarkName(token);
            if (StringUtils.isValidText(remarkName)) {
                AppMethodBeat.o(1866);
                return remarkName;
            }
        }

        if (StringUtils.isValidText(nick)) {
            AppMethodBeat.o(1866);
            return nick;
        }

        AppMethodBeat.o(1866);
        return "";
    }

    public static String getRemarkName(String token) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{token}, null, true, 2110, 1);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }

        AppMethodBeat.i(1869);
        // A linear scan over the cached remark list; the first bean whose token equals the
        // argument wins. token must be non-null, because equals is called on it. The remark name
        // is returned as stored.
        ArrayList<SimpleRemarkBean> remarkBeans = RemarkCache.loadRemarks();
        for (int i = 0; i < remarkBeans.size(); i++) {
            SimpleRemarkBean remarkBean = remarkBeans.get(i);
            if (token.equals(remarkBean.getRemark_token())) {
                String remarkName = remarkBean.getRemark_name();
                AppMethodBeat.o(1869);
                return remarkName;
            }
        }

        AppMethodBeat.o(1869);
        return "";
    }

    public static boolean isKefuToken(String token) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{token}, null, true, 2110, 2);

        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        }

        AppMethodBeat.i(1872);

        // A fixed token is accepted before any config lookup.
        if ("1419188ad30f529ac11e8c8a84b4ed79".equals(token)) {
            AppMethodBeat.o(1872);
            return true;
        }

        if (!TextUtils.isEmpty(token)) {
            String kefuTokens = ConfigService.getInstance().getString("kefu_tokens", "");
            // contains is a substring test on the whole config string, so a token that appears
            // anywhere in it matches. An empty config value never matches.
            boolean is = !TextUtils.isEmpty(kefuTokens) && kefuTokens.contains(token);
            AppMethodBeat.o(1872);
            return is;
        }

        AppMethodBeat.o(1872);
        return false;
    }
}
