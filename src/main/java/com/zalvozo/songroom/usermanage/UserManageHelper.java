/*
 * Static checks on the current user. Two methods compare an id with the chat room manager's own
 * uid, and one reports whether the IM service login status is LOGINED.
 */
package com.zalvozo.songroom.usermanage;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.imservice.IMService;
import com.velvatra.imservice.constant.StatusCodeEnum;

/**
 * 用户相关的辅助判断
 */
public class UserManageHelper {

    public static boolean isMyself2(String account) {
        AppMethodBeat.i(23453);
        // TextUtils.equals treats two nulls as equal, so a null account matches a null own uid.
        boolean isMyself = TextUtils.equals(account, ChatRoomUserManager.getInstance().getMyUid());
        AppMethodBeat.o(23453);
        return isMyself;
    }

    public static boolean isNimLogin() {
        AppMethodBeat.i(23456);
        boolean result = IMService.getInstance().getLoginService().getStatus() == StatusCodeEnum.LOGINED;
        AppMethodBeat.o(23456);
        return result;
    }

    public static boolean isMySelfByUid(String uid) {
        AppMethodBeat.i(23458);
        boolean isMineByUid = TextUtils.equals(uid, ChatRoomUserManager.getInstance().getMyUid());
        AppMethodBeat.o(23458);
        return isMineByUid;
    }
}
